/*
 * Pages through the SIRC imports of an entidade. A COUNT query gives the total and a SELECT gives
 * the rows, and both share one FROM/WHERE body.
 */
package es.solbetra.servicos.exportacao.sirc;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.exportacao.sirc.SrhImportacaoSircModel;
import javax.persistence.Query;

public class SrhBuscarSircImportacaoServico {

	private final Conexao conexao;

	public SrhBuscarSircImportacaoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Página (a partir de 1) das importações do SIRC da entidade, das mais recentes para as mais
	 * antigas.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhImportacaoSircModel> buscarRegistroPaginado(Integer codEntidade, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		ConsultaComParametros corpo = new ConsultaComParametros();
		corpo.concatenar(" FROM SrhImportacaoSircModel importacao ");
		corpo.concatenar(" JOIN importacao.competencia competencia ");
		// The entidade is reached through the import's competência, so an import belongs to the
		// entidade of its competência.
		corpo.concatenar(" WHERE competencia.entidade.codEntidade = :codEntidade ");
		corpo.adicionarParametro("codEntidade", codEntidade);

		ConsultaComParametros contagem = new ConsultaComParametros(Number.class);
		contagem.concatenar(" SELECT COUNT(importacao.idImportacaoSirc) ");
		contagem.concatenar(corpo);
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhImportacaoSircModel.class);
		consulta.concatenar(" SELECT importacao ");
		consulta.concatenar(corpo);
		// Higher ids come first as the more recent imports; because the id is unique, the order is
		// the same on every page.
		consulta.concatenar(" ORDER BY importacao.idImportacaoSirc DESC ");
		Query query = conexao.criarQuery(consulta);
		// A null page number or one below 1 becomes 1, and a null or non-positive size returns
		// every row. Page 2 with size 10 starts at offset 10.
		if (tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			int pagina = numeroDaPagina == null || numeroDaPagina < 1 ? 1 : numeroDaPagina;
			query.setFirstResult((pagina - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return new Paginacao<SrhImportacaoSircModel>(query.getResultList(), quantidade);
	}
}
