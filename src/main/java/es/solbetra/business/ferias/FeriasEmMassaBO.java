/*
 * Pages through the vacation batches of an entity and lists the vacations of one batch, over the
 * Conexao given at construction. Paging runs two queries built from the same joins and filters in
 * filtrarLotes: a count for the total and a select for the rows. Both must be changed together, or
 * the total and the page will disagree. Here the entity code is passed as an argument rather than
 * read from a session.
 */
package es.solbetra.business.ferias;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.cadastro.ferias.lote.exclusao.FeriasLoteVO;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Query;

public class FeriasEmMassaBO {

	private Conexao conexao;

	public FeriasEmMassaBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A page of the entity's vacation batches of the competence, newest first, each with the
	 * number of vacations it launched. Pages start at 1.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<FeriasLoteVO> buscarLotesPaginado(Integer codEntidade, Integer mes, Integer ano, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		// The total ignores paging so the caller can work out the number of pages.
		ConsultaComParametros contagem = new ConsultaComParametros(Long.class);
		contagem.concatenar(" SELECT COUNT(lote.idFeriasLote) FROM SrhFeriasLoteModel lote ");
		filtrarLotes(contagem, codEntidade, mes, ano);
		Number quantidadeTotal = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT lote.idFeriasLote, competencia.nrMesCompetencia, competencia.nrAnoCompetencia, ");
		// A correlated subquery counts each batch's vacations, so a batch with none shows 0.
		consulta.concatenar("   (SELECT COUNT(ferias.idFerias) FROM SrhFeriasModel ferias WHERE ferias.feriasLote.idFeriasLote = lote.idFeriasLote) ");
		consulta.concatenar(" FROM SrhFeriasLoteModel lote ");
		filtrarLotes(consulta, codEntidade, mes, ano);
		consulta.concatenar(" ORDER BY lote.idFeriasLote DESC ");

		Query query = conexao.criarQuery(consulta);
		// Paging applies only when both numbers are given and the size is positive; otherwise
		// every batch is returned. A page below 1 is treated as page 1, and page 3 of size 20
		// starts at row 40.
		if (numeroDaPagina != null && tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			query.setFirstResult((Math.max(numeroDaPagina, 1) - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}

		List<FeriasLoteVO> lotes = new ArrayList<FeriasLoteVO>();
		for (Object[] linha : (List<Object[]>) query.getResultList()) {
			// Columns are read in select order. The subquery count is read through Number and then
			// narrowed to int.
			lotes.add(new FeriasLoteVO((Integer) linha[0], (Integer) linha[1], (Integer) linha[2], ((Number) linha[3]).intValue()));
		}
		return new Paginacao<FeriasLoteVO>(lotes, quantidadeTotal);
	}

	/**
	 * Appends joins and a WHERE to a query whose FROM already names the batch 'lote'. A null month
	 * or year leaves that filter out, so with both null every competence of the entity is listed.
	 */
	private void filtrarLotes(ConsultaComParametros consulta, Integer codEntidade, Integer mes, Integer ano) {
		consulta.concatenar(" JOIN lote.competencia competencia ");
		consulta.concatenar(" JOIN competencia.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		if (mes != null) {
			consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
			consulta.adicionarParametro("mes", mes);
		}
		if (ano != null) {
			consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
			consulta.adicionarParametro("ano", ano);
		}
	}

	/**
	 * The vacations launched by the batch, with their matricula, by matricula.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhFeriasModel> buscarFerias(Integer idFeriasLote) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhFeriasModel.class);
		consulta.concatenar(" SELECT ferias FROM SrhFeriasModel ferias ");
		consulta.concatenar(" JOIN FETCH ferias.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN ferias.feriasLote lote ");
		consulta.concatenar(" WHERE lote.idFeriasLote = :idFeriasLote ");
		// The batch id alone selects the rows; results are ordered by matricula.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("idFeriasLote", idFeriasLote);
		return conexao.buscar(consulta);
	}
}
