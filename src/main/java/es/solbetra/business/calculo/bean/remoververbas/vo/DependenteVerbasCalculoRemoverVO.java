/*
 * Pairs a family member with the identifier that formulas use for it, and at construction keeps
 * only the health-plan periods that overlap the competence. isContemPlanoSaude then checks those
 * kept periods, either any plan or one given plan code.
 */
package es.solbetra.business.calculo.bean.remoververbas.vo;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.types.IdentificacaoDaPessoaType;

import java.util.ArrayList;
import java.util.List;

/**
 * Dependente na posição em que as fórmulas o identificam, com os planos de saúde vigentes na
 * competência.
 */
public class DependenteVerbasCalculoRemoverVO {

	private IdentificacaoDaPessoaType identificacao;
	private SrhPessoaFamiliaModel pessoaFamilia;
	/**
	 * Filled only in the constructor; it stays empty when the member has no periods.
	 */
	private List<SrhPessoaPlanoSaudeVigenciaModel> planosSaude = new ArrayList<SrhPessoaPlanoSaudeVigenciaModel>();

	public DependenteVerbasCalculoRemoverVO(IdentificacaoDaPessoaType identificacao, SrhPessoaFamiliaModel pessoaFamilia, SrhCompetenciaModel competencia) {
		this.identificacao = identificacao;
		this.pessoaFamilia = pessoaFamilia;
		if (pessoaFamilia.getPessoasPlanoSaudeVigencias() == null) {
			return;
		}
		for (SrhPessoaPlanoSaudeVigenciaModel vigencia : pessoaFamilia.getPessoasPlanoSaudeVigencias()) {
			// Overlap test: the start is not after the competence's last day and the end is not
			// before its first day, and a null bound is open. Because before is strict, a period
			// ending on the first day still counts. A null competence keeps every period.
			if (competencia == null || ((vigencia.getDataInicio() == null || !vigencia.getDataInicio().after(competencia.getUltimoDia()))
					&& (vigencia.getDataFinal() == null || !vigencia.getDataFinal().before(competencia.getPrimeiroDia())))) {
				planosSaude.add(vigencia);
			}
		}
	}

	public IdentificacaoDaPessoaType getIdentificacao() {
		return identificacao;
	}

	public SrhPessoaFamiliaModel getPessoaFamilia() {
		return pessoaFamilia;
	}

	/**
	 * Com código informado, só conta o plano desse código.
	 */
	public boolean isContemPlanoSaude(String codigoPlano) {
		for (SrhPessoaPlanoSaudeVigenciaModel vigencia : planosSaude) {
			// A null or empty code matches any kept period; otherwise the code must equal the plan
			// id as a string, so "7" matches id 7 but "07" does not.
			if (codigoPlano == null || codigoPlano.isEmpty()
					|| (vigencia.getPlanoDeSaude() != null && codigoPlano.equals(String.valueOf(vigencia.getPlanoDeSaude().getIdPlanoSaude())))) {
				return true;
			}
		}
		return false;
	}
}
