/*
 * Builds free-text RRA entries for one entity and calendar year, grouped by CPF, for the income
 * statements. processarInformacoesRRA runs one query over that year's RRA calculations. For each
 * calculation it writes one line listing the nonzero item values under the worker's CPF, and one
 * line per nonzero alimony deduction under each alimentando's CPF. Every entry is created through
 * adicionar, which drops entries with no CPF, trims the text and appends it to that CPF's list.
 * The connection and entity code are set only in the constructor and are shared by every call.
 */
package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.brucutu.utils.TrataNumero;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.remessa.dirfesocial.DirfEsocialFormulario;
import es.solbetra.model.SrhComprovanteRendimentoLancamentoRraModel;
import es.solbetra.model.calculorra.SrhCalculoRraModel;
import es.solbetra.model.calculorra.SrhItemCalculoRraModel;
import es.solbetra.model.movimento.SrhRRAModel;
import es.solbetra.model.movimento.SrhRRAPensaoAlimenticiaModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lançamentos de RRA (rendimentos recebidos acumuladamente) do ano para os comprovantes de
 * rendimento, por CPF: para o servidor, a competência e os valores do cálculo do RRA por verba;
 * para cada alimentando, a pensão alimentícia descontada do RRA.
 */
public class RegistroRraServico {
	/**
	 * Only used to run the query; this class never opens or closes it.
	 */
	private Conexao conexao;
	/**
	 * Bound as :codEntidade, so only calculations of this entity are read.
	 */
	private Integer codEntidade;

	public RegistroRraServico(Conexao conexao, Integer codEntidade) {
		this.conexao = conexao;
		this.codEntidade = codEntidade;
	}

	/**
	 * Com pessoa informada no formulário (teste de um só comprovante), só os RRAs dela e de seus
	 * alimentandos.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, List<SrhComprovanteRendimentoLancamentoRraModel>> processarInformacoesRRA(DirfEsocialFormulario dirfEsocialFormulario, Integer anoCalendario) {
		// The fetch joins load the RRA, the public person and the natural person together with
		// each calculation, because the loop reads the CPF and name from them.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoRraModel.class);
		consulta.concatenar(" SELECT calculoRra FROM SrhCalculoRraModel calculoRra ");
		consulta.concatenar(" JOIN FETCH calculoRra.rra rra ");
		consulta.concatenar(" JOIN rra.competenciaCalculo competencia ");
		consulta.concatenar(" JOIN FETCH rra.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE calculoRra.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", anoCalendario);
		// Without a form or without codPessoa, every person of the entity with an RRA in that year
		// is read.
		if (dirfEsocialFormulario != null && dirfEsocialFormulario.getCodPessoa() != null) {
			consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", dirfEsocialFormulario.getCodPessoa());
		}
		// Entries are appended in loop order, so ordering by month and then id puts each CPF's
		// list in month order.
		consulta.concatenar(" ORDER BY competencia.nrMesCompetencia, calculoRra.idCalculoRra ");

		// A HashMap keeps no order between CPFs; only the order inside each list is kept.
		Map<String, List<SrhComprovanteRendimentoLancamentoRraModel>> porCpf = new HashMap<String, List<SrhComprovanteRendimentoLancamentoRraModel>>();
		for (SrhCalculoRraModel calculoRra : (List<SrhCalculoRraModel>) conexao.buscar(consulta)) {
			SrhRRAModel rra = calculoRra.getRra();
			// The month is zero-padded to two digits and the year to four, giving the mm/yyyy text
			// used in both kinds of line.
			String competencia = String.format("%02d/%04d", rra.getCompetenciaCalculo().getNrMesCompetencia(), rra.getCompetenciaCalculo().getNrAnoCompetencia());
			StringBuilder informacao = new StringBuilder("RRA competência ").append(competencia).append(':');
			BigDecimal total = BigDecimal.ZERO;
			if (calculoRra.getItens() != null) {
				for (SrhItemCalculoRraModel item : calculoRra.getItens()) {
					// Null and zero items neither appear in the text nor count toward the total.
					if (item.getValor() == null || item.getValor().signum() == 0) {
						continue;
					}
					// An item without a verba alternativa is labelled with the generic word
					// "Verba"; each piece ends with ';'.
					informacao.append(' ').append(item.getVerbaAlternativa() == null ? "Verba" : item.getVerbaAlternativa().getNmVerbaAlternativa()).append(": R$ ")
							.append(TrataNumero.formatMoney(item.getValor().doubleValue())).append(';');
					total = total.add(item.getValor());
				}
			}
			// Items that cancel out, for example 50 and -50, leave a total of 0 and therefore give
			// no worker entry. The alimony lines below are still written in that case.
			if (total.signum() != 0) {
				adicionar(porCpf, rra.getPessoaPublica().getPessoaFisica().getCpf(), informacao.toString());
			}
			if (rra.getPensaoAlimenticia() != null) {
				for (SrhRRAPensaoAlimenticiaModel pensao : rra.getPensaoAlimenticia()) {
					// Alimony rows without a person or with a null or zero value are skipped.
					if (pensao.getPessoaFisica() == null || pensao.getValor() == null || pensao.getValor().signum() == 0) {
						continue;
					}
					adicionar(porCpf, pensao.getPessoaFisica().getCpf(), "Pensão alimentícia do RRA de " + rra.getPessoaPublica().getPessoaFisica().getNome() + " ("
							+ competencia + "): R$ " + TrataNumero.formatMoney(pensao.getValor().doubleValue()));
				}
			}
		}
		return porCpf;
	}

	private void adicionar(Map<String, List<SrhComprovanteRendimentoLancamentoRraModel>> porCpf, String cpf, String informacao) {
		// Entries for a null CPF are dropped without notice.
		if (cpf == null) {
			return;
		}
		SrhComprovanteRendimentoLancamentoRraModel lancamento = new SrhComprovanteRendimentoLancamentoRraModel();
		// Text longer than 4000 characters keeps only its first 4000.
		lancamento.setInformacao(informacao.length() > 4000 ? informacao.substring(0, 4000) : informacao);
		// The CPF's list is created on first use, so lines from several calculations for the same
		// CPF end up in one list.
		porCpf.computeIfAbsent(cpf, c -> new ArrayList<SrhComprovanteRendimentoLancamentoRraModel>()).add(lancamento);
	}
}
