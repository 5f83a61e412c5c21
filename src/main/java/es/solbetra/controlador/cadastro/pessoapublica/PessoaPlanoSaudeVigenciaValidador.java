/*
 * Validates health-plan periods in two passes. The first walks every row kept on the screen,
 * reports missing or inverted fields, and collects the rows that passed. The second compares each
 * pair of those rows for overlap and stops at the first clash.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.utils.TreatDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each health plan period kept on the screen needs a plan and a start, ends on or after its start,
 * and does not overlap another period of the same plan for the same beneficiary (the holder or one
 * dependent).
 */
public class PessoaPlanoSaudeVigenciaValidador {

	public EsMensagens validar(List<PlanoDeSaudeVigenciaModelView> vigencias) {
		EsMensagens esMensagens = new EsMensagens();
		if (vigencias == null) {
			return esMensagens;
		}

		// Only rows with a plan, a start and an ordered end reach the overlap pass, since
		// seSobrepoem reads both starts.
		List<PlanoDeSaudeVigenciaModelView> validas = new ArrayList<>();
		// Deleted rows still advance the counter, so messages cite screen positions.
		int linha = 0;
		for (PlanoDeSaudeVigenciaModelView vigencia : vigencias) {
			linha++;
			if (TpActionType.DELETE.equals(vigencia.getTpAction())) {
				continue;
			}
			boolean completa = true;
			if (vigencia.getIdPlanoSaude() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Plano de Saúde > Linha " + linha + " > Plano");
				completa = false;
			}
			if (vigencia.getDataInicio() == null) {
				esMensagens.adicionarNovoErroNaoNulo("Plano de Saúde > Linha " + linha + " > Data Início");
				completa = false;
			} else if (vigencia.getDataFinal() != null && TreatDate.ajustaHoraParaZeroHoras(vigencia.getDataFinal()).before(TreatDate.ajustaHoraParaZeroHoras(vigencia.getDataInicio()))) {
				esMensagens.adicionarNovoErro("Plano de Saúde > Linha " + linha + " - Data Final não pode ser anterior à Data Início.");
				completa = false;
			}
			if (completa) {
				validas.add(vigencia);
			}
		}

		// Every pair is compared once (j > i), so n valid rows make n·(n−1)/2 comparisons.
		for (int i = 0; i < validas.size(); i++) {
			for (int j = i + 1; j < validas.size(); j++) {
				PlanoDeSaudeVigenciaModelView a = validas.get(i);
				PlanoDeSaudeVigenciaModelView b = validas.get(j);
				// A null dependent on both rows counts as the same beneficiary, the holder. A plan
				// shared by the holder and a dependent is never an overlap.
				if (Objects.equals(a.getIdPlanoSaude(), b.getIdPlanoSaude()) && Objects.equals(a.getIdDependente(), b.getIdDependente()) && seSobrepoem(a, b)) {
					esMensagens.adicionarNovoErro("Plano de Saúde - Há períodos de vigência sobrepostos do mesmo plano para o mesmo beneficiário.");
					// Only one overlap message is produced, however many pairs overlap.
					return esMensagens;
				}
			}
		}
		return esMensagens;
	}

	private boolean seSobrepoem(PlanoDeSaudeVigenciaModelView a, PlanoDeSaudeVigenciaModelView b) {
		// Periods are closed intervals at day level, and a null end runs without limit. Example: A
		// runs day 1 to day 10 and B starts day 10 with no end. A's end is not before B's start,
		// and B has no end, so they overlap; sharing a single day is enough.
		return (a.getDataFinal() == null || !TreatDate.ajustaHoraParaZeroHoras(a.getDataFinal()).before(TreatDate.ajustaHoraParaZeroHoras(b.getDataInicio())))
				&& (b.getDataFinal() == null || !TreatDate.ajustaHoraParaZeroHoras(b.getDataFinal()).before(TreatDate.ajustaHoraParaZeroHoras(a.getDataInicio())));
	}
}
