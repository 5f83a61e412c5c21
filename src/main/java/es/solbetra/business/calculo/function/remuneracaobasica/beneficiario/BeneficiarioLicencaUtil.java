/*
 * Converts the text values of the TipoLicenca parameter into leave types, and counts how many days
 * of a competence a beneficiary's leaves of those types cover. Callers first call tipos to map the
 * strings once, then pass the resulting list to dias for each enrolment.
 */
package es.solbetra.business.calculo.function.remuneracaobasica.beneficiario;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioLicencaModel;
import es.solbetra.types.TpAfastamentoType;
import java.util.ArrayList;
import java.util.List;

/**
 * Licenças do beneficiário pelos tipos do parâmetro TipoLicenca (Maternidade, ProrrogacaoMaternidade,
 * AcidenteTrabalho, Doenca, AuxilioReclusao) e os dias delas numa competência.
 */
public final class BeneficiarioLicencaUtil {

	private BeneficiarioLicencaUtil() {
	}

	/**
	 * Each string is trimmed and uppercased, then mapped to one leave type, keeping input order
	 * and duplicates. An empty input yields an empty list.
	 */
	public static List<TpAfastamentoType> tipos(List<String> tiposLicenca) {
		List<TpAfastamentoType> tipos = new ArrayList<TpAfastamentoType>();
		for (String tipo : tiposLicenca) {
			switch (tipo.trim().toUpperCase()) {
			case "MATERNIDADE":
				tipos.add(TpAfastamentoType.MATERNIDADE);
				break;
			case "PRORROGACAOMATERNIDADE":
				tipos.add(TpAfastamentoType.PRORROGACAO_MATERNIDADE);
				break;
			case "ACIDENTETRABALHO":
				tipos.add(TpAfastamentoType.ACIDENTE_TRABALHO);
				break;
			case "DOENCA":
				tipos.add(TpAfastamentoType.DOENCA);
				break;
			case "AUXILIORECLUSAO":
				tipos.add(TpAfastamentoType.RECLUSAO);
				break;
			default:
				// One unknown value aborts the whole conversion, so no partial list is ever
				// returned.
				throw new ExceptionBusiness("O Parâmetro TipoLicenca com o valor " + tipo + " é inválido.");
			}
		}
		return tipos;
	}

	public static int dias(Contexto contexto, MatriculaCalc matricula, List<TpAfastamentoType> tipos, SrhCompetenciaModel competencia) {
		// Enrolments that are not beneficiaries, and beneficiaries with no leave list, contribute
		// zero days.
		if (!matricula.isBeneficiario() || matricula.getPessoaPublica().getAsBeneficiario().getLicencas() == null) {
			return 0;
		}
		int dias = 0;
		for (SrhBeneficiarioLicencaModel licenca : matricula.getPessoaPublica().getAsBeneficiario().getLicencas()) {
			// Leaves whose type is outside the requested list are ignored.
			if (tipos.contains(TpAfastamentoType.getType(licenca.getTpAfastamento()))) {
				dias += DiasCompetencia.diasPeriodoNaCompetencia(contexto, licenca.getDataInicio(), licenca.getDataFim(), competencia);
			}
		}
		// Overlapping leaves are summed separately, so the total is capped at the month's day
		// count. For example, leaves of 20 and 15 days in a 30-day month sum to 35 and return 30.
		return Math.min(dias, DiasCompetencia.diasDoMes(contexto, competencia));
	}
}
