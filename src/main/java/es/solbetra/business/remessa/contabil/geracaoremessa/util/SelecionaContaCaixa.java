/*
 * Picks the caixa for an item from three configuration lists, using the same precedence as the
 * bank account choice, and returns the caixa itself. The two-argument method checks the
 * nature-level list and otherwise delegates to the one-argument method. The delegate tries funding
 * source plus projeto/atividade, then funding source alone. The first match in a list wins, and
 * null comes back when nothing matches or the item has no budget data.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.model.scp55.model.Scp55CaixaModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.business.contabilidade.modelview.DadosContabeisDoItemCalculo;
import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.model.integracaocontabil.SrhFonteContaCaixaModel;
import es.solbetra.model.integracaocontabil.SrhFonteProjetoAtividadeContaCaixaModel;
import es.solbetra.model.integracaocontabil.SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel;

import java.util.List;
import java.util.Objects;

/**
 * Chooses the cash account (caixa) of an item, with the same precedence as the bank account:
 * funding source + projeto/atividade + expense nature, then funding source + projeto/atividade,
 * then funding source alone.
 */
public class SelecionaContaCaixa {

	private List<SrhFonteContaCaixaModel> caixasPorFonte;
	private List<SrhFonteProjetoAtividadeContaCaixaModel> caixasPorFonteProjetoAtividade;
	private List<SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel> caixasPorFonteProjetoAtividadeNatureza;

	public SelecionaContaCaixa(List<SrhFonteContaCaixaModel> caixasPorFonte, List<SrhFonteProjetoAtividadeContaCaixaModel> caixasPorFonteProjetoAtividade,
			List<SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel> caixasPorFonteProjetoAtividadeNatureza) {
		this.caixasPorFonte = caixasPorFonte;
		this.caixasPorFonteProjetoAtividade = caixasPorFonteProjetoAtividade;
		this.caixasPorFonteProjetoAtividadeNatureza = caixasPorFonteProjetoAtividadeNatureza;
	}

	public Scp55CaixaModel getCaixa(DadosContabeisDoItemCalculo dados, Scp55NaturezaDespesaModel naturezaDespesa) {
		// Checked here because the budget ids are read before delegating. The delegate repeats the
		// check for its own direct callers.
		if (dados == null || dados.getRedirecionamentoOuOrcamento() == null) {
			return null;
		}
		RedirecionamentoOuOrcamentoModelView orcamento = dados.getRedirecionamentoOuOrcamento();
		// A null nature skips the most specific list and goes straight to the delegate.
		if (naturezaDespesa != null) {
			for (SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaCaixaModel configuracao : caixasPorFonteProjetoAtividadeNatureza) {
				// Objects.equals also matches two null ids. The related configuration entities are
				// dereferenced without a null check.
				if (Objects.equals(configuracao.getFonteRecurso().getIdFonteRecurso(), orcamento.getFonteRecursoId())
						&& Objects.equals(configuracao.getProjetoAtividade().getIdProjetoAtividade(), orcamento.getProjetoAtividadeId())
						&& Objects.equals(configuracao.getNaturezaDespesa().getIdNaturezaDespesa(), naturezaDespesa.getIdNaturezaDespesa())) {
					// A matching configuration ends the search even when its caixa is null. The
					// less specific lists are not tried.
					return configuracao.getCaixa();
				}
			}
		}
		// No nature-level match: falls back to the two less specific lists.
		return getCaixa(dados);
	}

	/**
	 * Caixa for an item without expense nature (realizable items).
	 */
	public Scp55CaixaModel getCaixa(DadosContabeisDoItemCalculo dados) {
		if (dados == null || dados.getRedirecionamentoOuOrcamento() == null) {
			return null;
		}
		RedirecionamentoOuOrcamentoModelView orcamento = dados.getRedirecionamentoOuOrcamento();
		// As above, the first matching configuration returns its caixa directly, even a null one.
		for (SrhFonteProjetoAtividadeContaCaixaModel configuracao : caixasPorFonteProjetoAtividade) {
			if (Objects.equals(configuracao.getFonteRecurso().getIdFonteRecurso(), orcamento.getFonteRecursoId())
					&& Objects.equals(configuracao.getProjetoAtividade().getIdProjetoAtividade(), orcamento.getProjetoAtividadeId())) {
				return configuracao.getCaixa();
			}
		}
		// Last resort: the first caixa configured for the funding source alone, whatever the
		// projeto/atividade.
		for (SrhFonteContaCaixaModel configuracao : caixasPorFonte) {
			if (Objects.equals(configuracao.getFonteRecurso().getIdFonteRecurso(), orcamento.getFonteRecursoId())) {
				return configuracao.getCaixa();
			}
		}
		return null;
	}
}
