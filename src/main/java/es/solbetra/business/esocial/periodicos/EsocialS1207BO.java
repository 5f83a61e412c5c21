package es.solbetra.business.esocial.periodicos;

import es.dao.Conexao;
import es.solbetra.controlador.esocial.integracao.s1207.EsocialGeradorEnvios1207QueryView;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;

import java.util.List;

/**
 * Data of the S-1207 (RPPS benefits: retirees and pensioners) for one competence of the entity: the items of homologated, not cancelled
 * calculations and the alternative-verba entries. A null or empty CPF means every person. The queries are those of the S-1202 for
 * the retirees and pensioners.
 */
public class EsocialS1207BO {

	private Conexao conexao;

	public EsocialS1207BO(Conexao conexao) {
		this.conexao = conexao;
	}

	@SuppressWarnings("unchecked")
	public List<EsocialGeradorEnvios1207QueryView> buscarItensCalculoMensal(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// The calculation types passed depend on the month, through
		// EsocialS1202BO.tiposCalculoMensal(mes); the query body is the one EsocialS1202BO builds,
		// with the flag set to true.
		return conexao.buscar(EsocialS1202BO.montarConsultaItensCalculo(EsocialGeradorEnvios1207QueryView.class, true, mes, ano, cpf, codEntidade,
				EsocialS1202BO.tiposCalculoMensal(mes)));
	}

	/**
	 * The 13th salary (2nd installment and its complement) calculated in December of the year.
	 */
	@SuppressWarnings("unchecked")
	public List<EsocialGeradorEnvios1207QueryView> buscarItensCalculoAnual(Integer ano, String cpf, Integer codEntidade) {
		// Always queried in December of the given year, whatever month is being sent; only the
		// year varies.
		return conexao.buscar(EsocialS1202BO.montarConsultaItensCalculo(EsocialGeradorEnvios1207QueryView.class, true, EsocialS1202BO.DEZEMBRO, ano, cpf, codEntidade,
				EsocialS1202BO.TIPOS_CALCULO_DECIMO_TERCEIRO));
	}

	/**
	 * Alternative-verba entries of the competence for the same people, reported with the monthly
	 * calculation.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhMovimentoVerbaAlternativaModel> buscarLancamentoVerbasAlternativas(Integer mes, Integer ano, String cpf, Integer codEntidade) {
		// Uses the same true flag as the item queries, so the entries cover the same people as
		// those items.
		return conexao.buscar(EsocialS1202BO.montarConsultaLancamentoVerbasAlternativas(true, mes, ano, cpf, codEntidade));
	}
}
