package es.solbetra.business.calculo.ajustepatronais;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ajuste do patronal RGPS da segunda parcela do décimo, feito em separado para os contribuintes
 * individuais (conselheiros tutelares) e para os demais.
 */
public class AjustePatronalDecimoRGPSBO {

	private CalculoDAO calculoDAO;

	public AjustePatronalDecimoRGPSBO(CalculoDAO calculoDAO) {
		this.calculoDAO = calculoDAO;
	}

	/**
	 * @param contribuinteIndividual ajusta só os conselheiros tutelares (alíquota de contribuinte
	 *        individual) ou só os demais
	 */
	public void executar(List<SrhCalculoModel> calculos, SrhPrevidenciaVigenciaModel vigenciaRGPS, SrhCompetenciaModel competencia, boolean contribuinteIndividual) {
		// Does nothing for a null table or list. There is no filter by calculation type: every
		// calculation on the chosen side of isConselheiro takes part.
		if (vigenciaRGPS == null || calculos == null) {
			return;
		}
		List<SrhCalculoModel> selecionados = new ArrayList<SrhCalculoModel>();
		for (SrhCalculoModel calculo : calculos) {
			if (calculo.getPessoaPublica().isConselheiro() == contribuinteIndividual) {
				selecionados.add(calculo);
			}
		}
		// The constructor applies the adjustment itself. The object is not kept.
		new AjustePatronalRGPS(selecionados, contribuinteIndividual ? vigenciaRGPS.getVlAliquotaPatronalContribuinteIndividual() : vigenciaRGPS.getVlAliquotaPatronal());
	}
}
