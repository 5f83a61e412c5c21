/*
 * Totals the desconto verbas of each matrícula. The matrícula's desconto verbas of the chosen
 * calculation type are computed through CalculaVerbasIncidentes and summed. Then the desconto
 * items of FERIAS verbas from already processed vacation calculations of the same pessoa pública
 * are added. Verbas listed in NAOCONTABILIZARVERBAS are left out of both parts, and verbas
 * currently executing are left out of the computed part.
 */
package es.solbetra.business.calculo.function.verba.valortotaldescontos.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.verba.valortotaldescontos.SrhVlTotalDescontosFunction;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.util.List;
import es.brucutu.utils.TreatNull;
import es.solbetra.business.calculo.util.CalculaVerbasIncidentes;
import es.solbetra.business.calculo.util.SomaCodigosCalculados;
import es.solbetra.business.calculo.util.VerbaCalculada;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import java.util.ArrayList;
import java.util.Arrays;

public class SrhValorTotalDescontosMensalFunction extends SrhVlTotalDescontosFunction {

	private static final String NOME_FUNCTION = "Valor Total Descontos";
	private List<MatriculaCalc> listMatriculaCalc;
	private TpCalculoType tpCalculo;
	private Parametros parametros;

	/**
	 * Defaults to the MENSAL calculation type with no parameters, so no verbas are excluded by
	 * list.
	 */
	public SrhValorTotalDescontosMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc) {
		this(contexto, listMatriculaCalc, TpCalculoType.MENSAL);
	}

	public SrhValorTotalDescontosMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, TpCalculoType tpCalculo) {
		super(NOME_FUNCTION, contexto);
		this.listMatriculaCalc = listMatriculaCalc;
		this.tpCalculo = tpCalculo;
	}

	public SrhValorTotalDescontosMensalFunction(Contexto contexto, List<MatriculaCalc> listMatriculaCalc, Parametros parametros) {
		// Uses the context's calculation type, or MENSAL when the context has none; only this
		// constructor stores parametros.
		this(contexto, listMatriculaCalc, contexto.getTpCalculo() == null ? TpCalculoType.MENSAL : contexto.getTpCalculo());
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// soma das verbas de desconto do tipo de cálculo de cada matrícula, com os descontos dos
		// cálculos de férias já processados, sem as verbas de NaoContabilizarVerbas nem a verba em
		// cálculo
		rc.appendRecuo();
		// Read once, before the loop, and applied to every matrícula.
		List<Integer> naoContabilizar = obterVerbasNaoContabilizar();
		for (MatriculaCalc matricula : listMatriculaCalc) {
			List<SrhVerbaModel> descontos = new ArrayList<SrhVerbaModel>();
			for (SrhVerbaModel verba : matricula.getVerbasPorTipoCalculo(tpCalculo)) {
				if (!verba.isDesconto()) {
					continue;
				}
				// Excluding the verba being executed keeps a desconto that is itself being
				// computed out of its own total.
				if (naoContabilizar.contains(verba.getNrVerba()) || isVerbaEmExecucao(verba)) {
					rc.append(verba.getNrVerba() + " " + TreatNull.getString(verba.getNmVerba()).trim() + ": nao contabilizada");
					continue;
				}
				descontos.add(verba);
			}
			// Each matrícula is computed alone, passing the same single-element list as both
			// matrícula arguments, so one matrícula's verbas do not mix into another's sum.
			List<MatriculaCalc> listMatricula = Arrays.asList(matricula);
			CalculaVerbasIncidentes acumula = new CalculaVerbasIncidentes(rc.getRecuoBase());
			List<VerbaCalculada> calculadas = acumula.calcular(descontos, getContexto(), listMatricula, listMatricula);
			rc.append(acumula);
			bigDecimal = bigDecimal.add(new SomaCodigosCalculados(calculadas).somarCodigos());
			// Vacation calculations are matched by pessoa pública id, so each matrícula picks up
			// only its own processed vacations.
			for (SrhCalculoModel calculo : getContexto().getCalculosFeriasJaProcessadas()) {
				if (!calculo.getPessoaPublica().getIdPessoaPublica().equals(matricula.getPessoaPublica().getIdPessoaPublica())) {
					continue;
				}
				for (SrhItemCalculoModel item : calculo.getItens()) {
					// Only FERIAS-type desconto verbas count here; the list exclusion applies, but
					// the executing-verba check does not.
					if (item.getVerba().isDesconto() && TpCalculoType.FERIAS.equals(item.getVerba().getTpCalculo())
							&& !naoContabilizar.contains(item.getVerba().getNrVerba())) {
						rc.append("Férias " + item.getVerba().getNrVerba() + " " + TreatNull.getString(item.getVerba().getNmVerba()).trim() + ": " + item.getValor());
						bigDecimal = bigDecimal.add(item.getValor());
					}
				}
			}
		}
		return bigDecimal;
	}

	/**
	 * Splits the parameter on ';' and trims each entry, dropping blanks, so " 101; 205;;" gives
	 * [101, 205]. A non-numeric entry throws NumberFormatException. Missing parametros, or a
	 * missing parameter, gives an empty list.
	 */
	private List<Integer> obterVerbasNaoContabilizar() {
		List<Integer> verbas = new ArrayList<Integer>();
		if (parametros != null && parametros.isParametroInformado(TpParamFuncaoCalculoType.NAOCONTABILIZARVERBAS.name())) {
			for (String nrVerba : parametros.getParametroPorNome(TpParamFuncaoCalculoType.NAOCONTABILIZARVERBAS.name()).getAsString().split(";")) {
				if (!nrVerba.trim().isEmpty()) {
					verbas.add(Integer.valueOf(nrVerba.trim()));
				}
			}
		}
		return verbas;
	}
}
