/*
 * Reads per-diem data for the entity of the DAO session. It lists accounting payments of per diems
 * and their reversals, and per diems launched in payroll, each limited to a competencia's first
 * through last day. It also looks up a matricula's per diem on a given day, which lets a caller
 * notice a second one on the same date. Every query is filtered by the entity code taken from the
 * session.
 */
package es.solbetra.business.diaria;

import es.brucutu.utils.TreatDate;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55EstornoPagamentoModel;
import es.model.scp55.model.Scp55PagamentoEfetivadoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhDiariaModel;

import java.util.Date;
import java.util.List;

public class DiariaBO {

	/**
	 * DAO for every query here; its session supplies the entity code.
	 */
	private DaoBase dao;

	public DiariaBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * Payments of per diems (liquidations registered as diária in the accounting) made by the
	 * entity within the competence, with the commitment chain up to the supplier loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<Scp55PagamentoEfetivadoModel> listarDiariasContabilidade(DiariaImportarContabilidadeImportarFormulario formulario, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55PagamentoEfetivadoModel.class);
		consulta.concatenar(" SELECT pagamentoEfetivado FROM Scp55PagamentoEfetivadoModel pagamentoEfetivado ");
		// Payment, liquidation and commitment are fetch-joined so callers can walk the chain from
		// each result without further queries.
		consulta.concatenar(" JOIN FETCH pagamentoEfetivado.pagamento pagamento ");
		consulta.concatenar(" JOIN FETCH pagamento.liquidacao liquidacao ");
		consulta.concatenar(" JOIN FETCH liquidacao.empenho empenho ");
		// A plain join, used only to filter by entity.
		consulta.concatenar(" JOIN pagamento.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// BETWEEN includes both ends, so payments on the competencia's first and last days are
		// listed.
		consulta.concatenar(" AND pagamentoEfetivado.data BETWEEN :dataInicio AND :dataFim ");
		// Keeps only payments whose liquidation has at least one per-diem record. A liquidation
		// with several records still yields each payment once, because EXISTS does not multiply
		// rows.
		consulta.concatenar(" AND EXISTS (SELECT diaria.idDiaria FROM Scp55DiariaModel diaria ");
		consulta.concatenar("   WHERE diaria.liquidacao.idLiquidacao = liquidacao.idLiquidacao) ");
		// Payments on the same date come out in payment id order, which gives a stable order.
		consulta.concatenar(" ORDER BY pagamentoEfetivado.data, pagamento.idPagamento ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
		consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
		return dao.buscar(consulta);
	}

	/**
	 * Reversals of the per-diem payments made by the entity within the competence.
	 */
	@SuppressWarnings("unchecked")
	public List<Scp55EstornoPagamentoModel> listarEstornoDiariasContabilidade(DiariaImportarContabilidadeImportarFormulario formulario, SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(Scp55EstornoPagamentoModel.class);
		consulta.concatenar(" SELECT estorno FROM Scp55EstornoPagamentoModel estorno ");
		consulta.concatenar(" JOIN FETCH estorno.pagamento pagamento ");
		// The reversal is filtered by its own entity code, and the subquery also filters by the
		// liquidation's entity.
		consulta.concatenar(" WHERE estorno.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pagamento.idPagamento IN ( ");
		consulta.concatenar("   SELECT pagamentoDiaria.idPagamento FROM Scp55DiariaModel diaria ");
		consulta.concatenar("   JOIN diaria.liquidacao liquidacao ");
		consulta.concatenar("   JOIN liquidacao.entidade entidade ");
		consulta.concatenar("   JOIN liquidacao.scp55PagamentoCollection pagamentoDiaria ");
		consulta.concatenar("   JOIN pagamentoDiaria.pagamentoEfetivado pagamentoEfetivado ");
		consulta.concatenar("   WHERE entidade.codEntidade = :codEntidade ");
		// The competencia bounds apply to the date of the original payment, not to the reversal. A
		// reversal made later is still listed under the competencia in which the payment was made.
		consulta.concatenar("   AND pagamentoEfetivado.data BETWEEN :dataInicio AND :dataFim) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
		consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
		return dao.buscar(consulta);
	}

	/**
	 * Per diems launched for the entity's matriculas dated within the competence.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhDiariaModel> getDiariasPorCompetencia(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhDiariaModel.class);
		consulta.concatenar(" SELECT diaria FROM SrhDiariaModel diaria ");
		// The person is fetch-joined so callers can read each per diem's matricula without another
		// query.
		consulta.concatenar(" JOIN FETCH diaria.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND diaria.data BETWEEN :dataInicio AND :dataFim ");
		// Grouped by matricula, then in date order within each matricula.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, diaria.data ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("dataInicio", competencia.getPrimeiroDia());
		consulta.adicionarParametro("dataFim", competencia.getUltimoDia());
		return dao.buscar(consulta);
	}

	/**
	 * The per diem already launched for the matricula on the same day, or null.
	 */
	public SrhDiariaModel getDiariaNaMesmaDataParaOServidor(Integer idPessoaPublica, Date data) {
		// The day is taken as a half-open interval from midnight to the next midnight. A per diem
		// at any hour of that day matches, and one at midnight of the following day does not.
		Date inicioDoDia = TreatDate.ajustaHoraParaZeroHoras(data);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhDiariaModel.class);
		consulta.concatenar(" SELECT diaria FROM SrhDiariaModel diaria ");
		consulta.concatenar(" JOIN diaria.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND diaria.data >= :inicioDoDia AND diaria.data < :inicioDoDiaSeguinte ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("inicioDoDia", inicioDoDia);
		consulta.adicionarParametro("inicioDoDiaSeguinte", TreatDate.adicionaDiasToDate(inicioDoDia, 1));
		// When several per diems fall on the same day only the first result is returned, and the
		// query sets no order among them.
		return dao.buscarPrimeiroResultado(consulta);
	}
}
