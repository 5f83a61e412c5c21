/*
 * Picks the bank account configuration for an item from three lists given at construction. The
 * match uses the item's budget ids (funding source and projeto/atividade) and an optional expense
 * nature. Both public methods run the same selecionar search and then read either the account or
 * its funding source from whichever configuration type came back. Within each list the first match
 * wins, so list order settles duplicate configurations. With no budget data, or no match in any
 * list, both methods return null.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.model.scp55.model.Scp55ContaBancariaModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.solbetra.business.contabilidade.modelview.DadosContabeisDoItemCalculo;
import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.model.integracaocontabil.SrhFonteContaBancariaModel;
import es.solbetra.model.integracaocontabil.SrhFonteProjetoAtividadeContaBancariaModel;
import es.solbetra.model.integracaocontabil.SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel;

import java.util.List;
import java.util.Objects;

/**
 * Chooses the bank account that pays an item. The most specific configuration wins: funding
 * source + projeto/atividade + expense nature, then funding source + projeto/atividade, then
 * funding source alone.
 */
public class SelecionaContaBancaria {

	private List<SrhFonteContaBancariaModel> contasPorFonte;
	private List<SrhFonteProjetoAtividadeContaBancariaModel> contasPorFonteProjetoAtividade;
	/**
	 * Searched first, and only when an expense nature is given.
	 */
	private List<SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel> contasPorFonteProjetoAtividadeNatureza;

	public SelecionaContaBancaria(List<SrhFonteContaBancariaModel> contasPorFonte, List<SrhFonteProjetoAtividadeContaBancariaModel> contasPorFonteProjetoAtividade,
			List<SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel> contasPorFonteProjetoAtividadeNatureza) {
		this.contasPorFonte = contasPorFonte;
		this.contasPorFonteProjetoAtividade = contasPorFonteProjetoAtividade;
		this.contasPorFonteProjetoAtividadeNatureza = contasPorFonteProjetoAtividadeNatureza;
	}

	public Scp55ContaBancariaModel getContaBancaria(DadosContabeisDoItemCalculo dados, Scp55NaturezaDespesaModel naturezaDespesa) {
		// The instanceof tests pick the getter that fits the configuration type selecionar
		// returned. A null result fails all three tests and gives null.
		Object configuracao = selecionar(dados, naturezaDespesa);
		// A matching configuration whose account is null still ends the search. Less specific
		// lists are not tried.
		if (configuracao instanceof SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel) {
			return ((SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel) configuracao).getContaBancaria();
		}
		if (configuracao instanceof SrhFonteProjetoAtividadeContaBancariaModel) {
			return ((SrhFonteProjetoAtividadeContaBancariaModel) configuracao).getContaBancaria();
		}
		if (configuracao instanceof SrhFonteContaBancariaModel) {
			return ((SrhFonteContaBancariaModel) configuracao).getContaBancaria();
		}
		return null;
	}

	/**
	 * The funding source recorded for the chosen bank account.
	 */
	public Scp55FonteRecursoModel getFonteRecursoDaContaBancaria(DadosContabeisDoItemCalculo dados, Scp55NaturezaDespesaModel naturezaDespesa) {
		// Repeats the search of getContaBancaria, so both calls return data from the same
		// configuration as long as the lists are not changed between them.
		Object configuracao = selecionar(dados, naturezaDespesa);
		if (configuracao instanceof SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel) {
			return ((SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel) configuracao).getFonteRecursoContaBancaria();
		}
		if (configuracao instanceof SrhFonteProjetoAtividadeContaBancariaModel) {
			return ((SrhFonteProjetoAtividadeContaBancariaModel) configuracao).getFonteRecursoContaBancaria();
		}
		if (configuracao instanceof SrhFonteContaBancariaModel) {
			return ((SrhFonteContaBancariaModel) configuracao).getFonteRecursoContaBancaria();
		}
		return null;
	}

	private Object selecionar(DadosContabeisDoItemCalculo dados, Scp55NaturezaDespesaModel naturezaDespesa) {
		// Without redirect or budget data there are no ids to compare, so no configuration can be
		// chosen.
		if (dados == null || dados.getRedirecionamentoOuOrcamento() == null) {
			return null;
		}
		RedirecionamentoOuOrcamentoModelView orcamento = dados.getRedirecionamentoOuOrcamento();

		// A null nature skips the most specific list and starts the search at funding source plus
		// projeto/atividade.
		if (naturezaDespesa != null) {
			for (SrhFonteRecursoProjetoAtividadeNaturezaDespesaContaBancariaModel configuracao : contasPorFonteProjetoAtividadeNatureza) {
				// Objects.equals also matches two null ids, e.g. a budget without a
				// projeto/atividade id matches a configuration whose projeto/atividade id is null.
				// The related configuration entities themselves are dereferenced without a null
				// check.
				if (Objects.equals(configuracao.getFonteRecurso().getIdFonteRecurso(), orcamento.getFonteRecursoId())
						&& Objects.equals(configuracao.getProjetoAtividade().getIdProjetoAtividade(), orcamento.getProjetoAtividadeId())
						&& Objects.equals(configuracao.getNaturezaDespesa().getIdNaturezaDespesa(), naturezaDespesa.getIdNaturezaDespesa())) {
					return configuracao;
				}
			}
		}
		// Reached when the nature is null or no nature-level configuration matched. For example,
		// fonte 7, projeto 3 and nature 9 land here when only fonte 7 plus projeto 3 is
		// configured.
		for (SrhFonteProjetoAtividadeContaBancariaModel configuracao : contasPorFonteProjetoAtividade) {
			if (Objects.equals(configuracao.getFonteRecurso().getIdFonteRecurso(), orcamento.getFonteRecursoId())
					&& Objects.equals(configuracao.getProjetoAtividade().getIdProjetoAtividade(), orcamento.getProjetoAtividadeId())) {
				return configuracao;
			}
		}
		// Last resort: the first configuration for the funding source alone, whatever the
		// projeto/atividade.
		for (SrhFonteContaBancariaModel configuracao : contasPorFonte) {
			if (Objects.equals(configuracao.getFonteRecurso().getIdFonteRecurso(), orcamento.getFonteRecursoId())) {
				return configuracao;
			}
		}
		return null;
	}
}
