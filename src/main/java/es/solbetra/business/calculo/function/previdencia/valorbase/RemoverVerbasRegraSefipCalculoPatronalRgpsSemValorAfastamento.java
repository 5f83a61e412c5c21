package es.solbetra.business.calculo.function.previdencia.valorbase;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;

import java.util.List;
import java.util.ArrayList;

public class RemoverVerbasRegraSefipCalculoPatronalRgpsSemValorAfastamento {
	public List<SrhVerbaModel> removerVerbasRegraSefip(Contexto contexto, ResumoCalculo rc, List<SrhVerbaModel> verbas, MatriculaCalc matricula) {
		// Regra da SEFIP para a base patronal do RGPS: com a matrícula afastada a competência
		// inteira (benefício pago pelo INSS), as verbas que só trazem o valor do afastamento
		// (licença do mês/ano, média durante afastamento) não entram na base patronal.
		List<SrhVerbaModel> resultado = new ArrayList<SrhVerbaModel>();
		// Null input yields an empty list, never null. The input list itself is not modified.
		if (verbas == null) {
			return resultado;
		}
		// A null answer from the leave check counts as false. Nothing is removed unless every day
		// of the competência is unpaid leave.
		boolean aplicar = matricula != null && matricula.getPessoaPublica().ehPrevidenciaRegimeRGPS()
				&& Boolean.TRUE.equals(contexto.getAfastamentos().isTodosDiasDaCompetenciaSaoLicencaSemVencimento(
						matricula.getPessoaPublica().getIdPessoaPublica(), contexto.getCompetenciaCalculo()));
		for (SrhVerbaModel verba : verbas) {
			// The formula is uppercased and its spaces removed, so "vlLicencaMes (" still matches.
			// A null formula becomes empty and matches nothing.
			String formula = verba.getDsVerbaFormula() == null ? "" : verba.getDsVerbaFormula().toUpperCase().replace(" ", "");
			if (aplicar && (formula.contains("VLLICENCAMES(") || formula.contains("VLLICENCAANO(") || formula.contains("VALORMEDIADURANTEAFASTAMENTO("))) {
				rc.append("Verba retirada da base patronal (regra SEFIP, afastamento): " + verba.getNrVerba() + " - " + verba.getNmVerba());
				continue;
			}
			resultado.add(verba);
		}
		return resultado;
	}
}
