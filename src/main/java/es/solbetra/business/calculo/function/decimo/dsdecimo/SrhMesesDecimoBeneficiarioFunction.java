/*
 * Counts, for pension beneficiaries, the months of the competence year up to the competence month
 * in which their leaves add up to 15 days or more. The TipoLicenca parameter can restrict which
 * leave types count. calcular takes the largest count over the enrollments, and the static
 * mesesLicenca is also called by SrhVlDecimoBeneficiarioFunction, so both read the same count.
 */
package es.solbetra.business.calculo.function.decimo.dsdecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioLicencaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.types.TpAfastamentoType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SrhMesesDecimoBeneficiarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "MESESDECIMOBENEFICIARIO";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhMesesDecimoBeneficiarioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Meses do ano em licença (tipos de TipoLicenca) do beneficiário, para o 13º do benefício.
		rc.appendRecuo();
		// The largest per-enrollment count wins; an empty list gives 0.
		int meses = 0;
		for (MatriculaCalc matricula : matriculas) {
			meses = Math.max(meses, mesesLicenca(getContexto(), matricula, parametros));
		}
		bigDecimal = new BigDecimal(meses);
		rc.append("Meses de licença no ano: " + bigDecimal);
		// Unlike DsDecimo, the reference is not zero-padded, e.g. "3/12".
		setReferencia(meses + "/12");
		return bigDecimal;
	}

	/**
	 * Keys are leave names in normalized form: upper case, with underscores and spaces removed.
	 */
	private static final Map<String, TpAfastamentoType> TIPOS_LICENCA = new HashMap<String, TpAfastamentoType>();
	static {
		TIPOS_LICENCA.put("MATERNIDADE", TpAfastamentoType.MATERNIDADE);
		TIPOS_LICENCA.put("PRORROGACAOMATERNIDADE", TpAfastamentoType.PRORROGACAO_MATERNIDADE);
		TIPOS_LICENCA.put("ACIDENTETRABALHO", TpAfastamentoType.ACIDENTE_TRABALHO);
		TIPOS_LICENCA.put("DOENCA", TpAfastamentoType.DOENCA);
		TIPOS_LICENCA.put("AUXILIORECLUSAO", TpAfastamentoType.RECLUSAO);
	}

	/**
	 * Meses do ano da competência (até ela) em que o beneficiário esteve 15 dias ou mais em licença
	 * dos tipos do parâmetro TipoLicenca.
	 */
	public static int mesesLicenca(Contexto contexto, MatriculaCalc matricula, Parametros parametros) {
		// Only beneficiary records carry leaves; any other public person counts zero months.
		if (!(matricula.getPessoaPublica() instanceof SrhBeneficiarioModel)) {
			return 0;
		}
		Set<SrhBeneficiarioLicencaModel> licencas = ((SrhBeneficiarioModel) matricula.getPessoaPublica()).getLicencas();
		if (licencas == null || licencas.isEmpty()) {
			return 0;
		}
		List<Integer> tipos = new ArrayList<Integer>();
		Parametro tipoLicenca = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOLICENCA.name());
		if (tipoLicenca != null) {
			// Names are normalized before lookup, e.g. "Prorrogacao_Maternidade" becomes
			// "PRORROGACAOMATERNIDADE"; unknown names are dropped without error.
			for (String nome : tipoLicenca.getAsListString()) {
				TpAfastamentoType tipo = TIPOS_LICENCA.get(nome.toUpperCase().replace("_", "").replace(" ", ""));
				if (tipo != null) {
					tipos.add(tipo.getValue());
				}
			}
		}
		SrhCompetenciaModel competencia = contexto.getCompetenciaCalculo();
		int meses = 0;
		// Runs from January through the competence month of the competence year, so later months
		// are never counted.
		for (int mes = 1; mes <= competencia.getNrMesCompetencia(); mes++) {
			SrhCompetenciaModel competenciaMes = DiasCompetencia.competencia(contexto, mes, competencia.getNrAnoCompetencia());
			int dias = 0;
			for (SrhBeneficiarioLicencaModel licenca : licencas) {
				// An empty type list means no filter, so every leave counts, also when TipoLicenca
				// is absent or lists only unknown names. With a filter, leaves with no type are
				// skipped.
				if (!tipos.isEmpty() && (licenca.getTpAfastamento() == null || !tipos.contains(licenca.getTpAfastamento()))) {
					continue;
				}
				// Days of every matching leave in the month are added up, so overlapping or
				// separate leaves combine, e.g. 10 days plus 6 days gives 16.
				dias += DiasCompetencia.diasPeriodoNaCompetencia(contexto, licenca.getDataInicio(), licenca.getDataFim(), competenciaMes);
			}
			// The 15-day threshold applies to the combined days of the month: 16 counts the month,
			// 14 does not.
			if (dias >= 15) {
				meses++;
			}
		}
		return meses;
	}
}
