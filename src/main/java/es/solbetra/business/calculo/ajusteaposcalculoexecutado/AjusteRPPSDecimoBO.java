package es.solbetra.business.calculo.ajusteaposcalculoexecutado;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Conferência do desconto e do patronal RPPS dos cálculos do tipo DECIMO_2A_PARCELA, conforme os parâmetros do
 * sistema.
 */
public class AjusteRPPSDecimoBO {

	private CalculoDAO calculoDAO;

	public AjusteRPPSDecimoBO(CalculoDAO calculoDAO) {
		this.calculoDAO = calculoDAO;
	}

	/**
	 * Adjusts in place only the DECIMO_2A_PARCELA calculations of the list. A null list, RPPS
	 * table or parameters leaves every item as it was.
	 */
	public void executar(List<SrhCalculoModel> calculos, SrhPrevidenciaVigenciaModel vigenciaRPPS, SrhCompetenciaModel competencia, SrhParametroModel parametros) {
		AjusteRPPS.ajustar(calculos, TpCalculoType.DECIMO_2A_PARCELA, vigenciaRPPS, parametros);
	}
}
