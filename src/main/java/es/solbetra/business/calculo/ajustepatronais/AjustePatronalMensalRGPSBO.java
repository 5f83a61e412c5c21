package es.solbetra.business.calculo.ajustepatronais;

import es.brucutu.model.Arquivo;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Ajuste do patronal RGPS do cálculo mensal, separado para os contribuintes individuais
 * (conselheiros tutelares, com a alíquota patronal de contribuinte individual) e para os demais.
 */
public class AjustePatronalMensalRGPSBO {

	private CalculoDAO calculoDAO;

	public AjustePatronalMensalRGPSBO(CalculoDAO calculoDAO) {
		this.calculoDAO = calculoDAO;
	}

	/**
	 * @return o resumo do ajuste em CSV (arquivo vazio quando não há patronal RGPS)
	 */
	public Arquivo executar(boolean contribuinteIndividual, List<SrhCalculoModel> calculos, SrhPrevidenciaVigenciaModel vigenciaRGPS, SrhCompetenciaModel competencia,
			boolean ehSimulacao) {
		// Returns an Arquivo with null name and content for null input. The same happens when no
		// GERAL employer item is found.
		if (vigenciaRGPS == null || calculos == null) {
			return new Arquivo(null, null);
		}
		List<SrhCalculoModel> selecionados = new ArrayList<SrhCalculoModel>();
		for (SrhCalculoModel calculo : calculos) {
			// Only MENSAL calculations on the chosen side of isConselheiro are selected.
			if (TpCalculoType.MENSAL.equals(calculo.getTpCalculo()) && calculo.getPessoaPublica().isConselheiro() == contribuinteIndividual) {
				selecionados.add(calculo);
			}
		}
		AjustePatronalRGPS ajuste = new AjustePatronalRGPS(selecionados,
				contribuinteIndividual ? vigenciaRGPS.getVlAliquotaPatronalContribuinteIndividual() : vigenciaRGPS.getVlAliquotaPatronal());
		if (!ajuste.isHaPatronal()) {
			return new Arquivo(null, null);
		}
		// The name has the form AjustePatronalRGPS_<month>_<year>.csv. For conselheiros,
		// ContribuinteIndividual comes right after the prefix.
		String nome = "AjustePatronalRGPS" + (contribuinteIndividual ? "ContribuinteIndividual" : "") + "_" + competencia.getNrMesCompetencia() + "_"
				+ competencia.getNrAnoCompetencia() + ".csv";
		// The CSV is encoded as UTF-8.
		return new Arquivo(nome, ajuste.getResumoCsv().getBytes(StandardCharsets.UTF_8));
	}
}
