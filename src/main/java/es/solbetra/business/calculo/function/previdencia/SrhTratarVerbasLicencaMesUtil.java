/*
 * Works with verbas whose formula calls the license functions. The formula text is matched with
 * spaces removed and letters uppercased to pick out verbas that use VlLicencaMes or VlLicencaAno.
 * The monthly ones are then recalculated for a given set of matrículas, and each step is written
 * to the shared ResumoCalculo.
 */
package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;
import java.util.ArrayList;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;

public class SrhTratarVerbasLicencaMesUtil {
	private Contexto contexto;
	private ResumoCalculo rc;

	public SrhTratarVerbasLicencaMesUtil(Contexto contexto, ResumoCalculo rc) {
		this.contexto = contexto;
		this.rc = rc;
	}

	public List<SrhVerbaModel> recuperarVerbasLicencaMesParaRecalcular(List<SrhVerbaModel> verbas) {
		// Verbas cuja fórmula usa VlLicencaMes: saem da soma e são recalculadas à parte.
		return verbasComFuncao(verbas, "VLLICENCAMES(");
	}

	public List<SrhVerbaModel> recuperarVerbasLicencaAno(List<SrhVerbaModel> verbas) {
		// The yearly license verbas are only selected here; this class has no recalculation for
		// them.
		return verbasComFuncao(verbas, "VLLICENCAANO(");
	}

	public List<VerbaCalculada> recalculaVerbasLicencaMes(List<SrhVerbaModel> verbas, List<MatriculaCalc> matriculas) {
		// Recalcula as verbas de licença do mês com as matrículas desta base (o valor em cache
		// pode ter sido apurado para outra combinação de matrículas).
		if (verbas == null || verbas.isEmpty()) {
			return new ArrayList<VerbaCalculada>();
		}
		rc.append("Verbas de licença do mês recalculadas:");
		// The nested calculation is created one level past the summary's base indentation, and its
		// log is appended after the heading line.
		CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase() + 1);
		// The same matrículas list is passed as both matrícula arguments.
		List<VerbaCalculada> calculadas = acumula.calcular(verbas, contexto, matriculas, matriculas);
		rc.append(acumula);
		return calculadas;
	}

	private List<SrhVerbaModel> verbasComFuncao(List<SrhVerbaModel> verbas, String funcao) {
		List<SrhVerbaModel> lista = new ArrayList<SrhVerbaModel>();
		if (verbas == null) {
			return lista;
		}
		for (SrhVerbaModel verba : verbas) {
			String formula = verba.getDsVerbaFormula();
			// Including the parenthesis in the searched text means a formula with VLLICENCAMESX(
			// does not match VLLICENCAMES(. Only space characters are removed, so tabs or line
			// breaks inside a call still block a match.
			if (formula != null && formula.toUpperCase().replace(" ", "").contains(funcao)) {
				lista.add(verba);
			}
		}
		return lista;
	}
}
