/*
 * Runs select-only JPQL queries for the session's entity through a shared DaoBase. Calculations
 * are matched to remittances through SrhRemessaBancoItemCalculoModel links, and a calculation is
 * treated as sent once such a link exists. Both competencia queries filter by the month and year
 * of the given view and keep only homologated calculations whose execution was not cancelled. The
 * last remittance of a layout feeds the numbering and company data of the next file.
 */
package es.solbetra.business.remessabanco;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoModel;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Homologated calculations of the competencia and the bank remittances of the entity.
 */
public class RemessaBancoBO {

	/**
	 * Shared DAO; its session also supplies the entity code for every query.
	 */
	private DaoBase dao;

	public RemessaBancoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Each kind of homologated, not cancelled calculation of the screen's competencia, per kind of
	 * person, with the layout of the remittance that paid it (null when none did).
	 */
	@SuppressWarnings("unchecked")
	public List<DadoCalculoHomologado> buscarDadosCalculosHomologados(GeracaoRemessaBancoModelView modelView) {
		ConsultaComParametros consulta = new ConsultaComParametros(DadoCalculoHomologado.class);
		consulta.concatenar(" SELECT DISTINCT new ");
		consulta.concatenar(DadoCalculoHomologado.class.getName());
		// The constructor expression builds each DadoCalculoHomologado, and DISTINCT collapses
		// repeated triples, so many people of the same kind yield one row.
		consulta.concatenar(" (calculo.tpCalculo, pessoaPublica.tipoPessoaPublica, remessa.layout) ");
		consulta.concatenar(" FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		// Left joins keep calculations never sent, whose layout comes back null. A calculation
		// sent in remittances of two layouts gives one row per layout.
		consulta.concatenar(" LEFT JOIN SrhRemessaBancoItemCalculoModel itemCalculo ON itemCalculo.calculo = calculo ");
		consulta.concatenar(" LEFT JOIN itemCalculo.item item ");
		consulta.concatenar(" LEFT JOIN item.remessa remessa ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// The entity comes from the DAO's session, not from the view.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("mes", modelView.getNrMesCompetencia());
		consulta.adicionarParametro("ano", modelView.getNrAnoCompetencia());
		return dao.buscar(consulta);
	}

	/**
	 * The payment groups of the people with homologated calculations of the competencia still
	 * without remittance; a group without id stands for the people outside any group.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhGrupoPagamentoModel> buscarGruposDePagamentoComCalculoHomologadoSemRemessa(GeracaoRemessaBancoModelView modelView) {
		ConsultaComParametros filtro = new ConsultaComParametros();
		filtro.concatenar(" FROM SrhFormaPagPessoaPublicaModel formaPagamento ");
		filtro.concatenar(" JOIN formaPagamento.pessoaPublica pessoaPublica ");
		filtro.concatenar(" LEFT JOIN formaPagamento.grupoPagamento grupoPagamento ");
		filtro.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		filtro.concatenar(" AND EXISTS ( ");
		filtro.concatenar("   SELECT 1 FROM SrhCalculoModel calculo ");
		filtro.concatenar("   JOIN calculo.execucao execucao ");
		filtro.concatenar("   WHERE calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
		filtro.concatenar("   AND calculo.competencia.nrMesCompetencia = :mes ");
		filtro.concatenar("   AND calculo.competencia.nrAnoCompetencia = :ano ");
		filtro.concatenar("   AND calculo.dtHomologacao IS NOT NULL ");
		filtro.concatenar("   AND execucao.dataCancelamento IS NULL ");
		// A person qualifies when at least one homologated calculation has no remittance link yet;
		// calculations already sent do not count on their own.
		filtro.concatenar("   AND NOT EXISTS (SELECT 1 FROM SrhRemessaBancoItemCalculoModel itemCalculo WHERE itemCalculo.calculo.idCalculo = calculo.idCalculo) ");
		filtro.concatenar(" ) ");
		filtro.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		filtro.adicionarParametro("mes", modelView.getNrMesCompetencia());
		filtro.adicionarParametro("ano", modelView.getNrAnoCompetencia());

		List<SrhGrupoPagamentoModel> grupos = new ArrayList<SrhGrupoPagamentoModel>();
		ConsultaComParametros consultaGrupos = new ConsultaComParametros(SrhGrupoPagamentoModel.class);
		consultaGrupos.concatenar(" SELECT DISTINCT grupoPagamento ");
		// filtro has no SELECT, so each query puts its own SELECT in front and appends its group
		// condition after the closing parenthesis of EXISTS.
		consultaGrupos.concatenar(filtro);
		consultaGrupos.concatenar(" AND grupoPagamento IS NOT NULL ");
		grupos.addAll(dao.buscar(consultaGrupos));

		ConsultaComParametros consultaSemGrupo = new ConsultaComParametros(Long.class);
		// This counts payment forms, not people; only whether the count is above zero matters.
		consultaSemGrupo.concatenar(" SELECT COUNT(formaPagamento) ");
		consultaSemGrupo.concatenar(filtro);
		consultaSemGrupo.concatenar(" AND grupoPagamento IS NULL ");
		Long semGrupo = dao.buscarResultadoUnico(consultaSemGrupo);
		if (semGrupo != null && semGrupo > 0) {
			// Added after the real groups, and only when at least one ungrouped payment form
			// matched.
			grupos.add(new SrhGrupoPagamentoModel());
		}
		return grupos;
	}

	/**
	 * The last remittance of the entity in the layout, or null.
	 */
	public SrhRemessaBancoModel getUltimaRemessa(TpLayoutArquivoBancoType layout) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRemessaBancoModel.class);
		consulta.concatenar(" SELECT remessa FROM SrhRemessaBancoModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND remessa.layout = :layout ");
		// Last means highest id, not latest generation date.
		consulta.concatenar(" ORDER BY remessa.idRemessaBanco DESC ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("layout", layout);
		return dao.buscarPrimeiroResultado(consulta);
	}
}
