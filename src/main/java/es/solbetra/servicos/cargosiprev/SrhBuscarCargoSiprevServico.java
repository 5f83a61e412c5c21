/*
 * Searches the cargos SIPREV of an entidade in three ways: a paged search with optional filters, a
 * plain list filtered by name, and a lookup of one cargo by number. The paged search builds its
 * FROM/WHERE body once and reuses it for both a COUNT query, which gives the total, and the SELECT
 * of the page rows. This way both queries see the same filters.
 */
package es.solbetra.servicos.cargosiprev;

import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCargoSiprevModel;
import java.util.List;
import javax.persistence.Query;

public class SrhBuscarCargoSiprevServico {

	private final Conexao conexao;

	public SrhBuscarCargoSiprevServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Página (a partir de 1) dos cargos SIPREV da entidade, filtrados pela entidade de origem, por
	 * parte do nome e pelo número do cargo quando informados.
	 */
	@SuppressWarnings("unchecked")
	public Paginacao<SrhCargoSiprevModel> buscarCargoSiprevPaginado(Integer codEntidade, Integer codEntidadeOrigem, String nomeCargo, String numeroCargo, Integer numeroDaPagina, Integer tamanhoDaPagina) {
		// The body has no SELECT; each of the two queries below adds its own SELECT and then
		// appends this body.
		ConsultaComParametros corpo = new ConsultaComParametros();
		corpo.concatenar(" FROM SrhCargoSiprevModel cargoSiprev ");
		corpo.concatenar(" LEFT JOIN cargoSiprev.entidadeOrigem entidadeOrigem ");
		corpo.concatenar(" WHERE cargoSiprev.entidade.codEntidade = :codEntidade ");
		corpo.adicionarParametro("codEntidade", codEntidade);
		if (codEntidadeOrigem != null) {
			corpo.concatenar(" AND entidadeOrigem.codEntidade = :codEntidadeOrigem ");
			corpo.adicionarParametro("codEntidadeOrigem", codEntidadeOrigem);
		}
		// A name that is blank after trimming adds no condition.
		if (!TreatNull.getString(nomeCargo).trim().isEmpty()) {
			corpo.concatenar(" AND UPPER(cargoSiprev.nmCargoSiprev) LIKE :nomeCargo ");
			corpo.adicionarParametroLikeFull("nomeCargo", TreatValueForSearchLike.treatValue(nomeCargo));
		}
		if (!TreatNull.getString(numeroCargo).trim().isEmpty()) {
			// The number is trimmed on both sides, so " 12 " finds a cargo stored as "12 ".
			corpo.concatenar(" AND TRIM(cargoSiprev.nrCargo) = :numeroCargo ");
			corpo.adicionarParametro("numeroCargo", numeroCargo.trim());
		}

		ConsultaComParametros contagem = new ConsultaComParametros(Number.class);
		contagem.concatenar(" SELECT COUNT(cargoSiprev.idCargoSiprev) ");
		contagem.concatenar(corpo);
		// The total counts every matching row, not just the page, so the caller can work out the
		// number of pages.
		Number quantidade = conexao.buscarResultadoUnico(contagem);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoSiprevModel.class);
		consulta.concatenar(" SELECT cargoSiprev ");
		consulta.concatenar(corpo);
		// idCargoSiprev breaks ties between equal names. This keeps the order stable from one page
		// to the next, so rows are neither repeated nor skipped across pages.
		consulta.concatenar(" ORDER BY cargoSiprev.nmCargoSiprev, cargoSiprev.idCargoSiprev ");
		Query query = conexao.criarQuery(consulta);
		// Page numbers start at 1, and a null or smaller number is taken as 1. Without a positive
		// page size, the whole result comes back. For example, page 3 with size 20 skips 40 rows
		// and returns up to 20.
		if (tamanhoDaPagina != null && tamanhoDaPagina > 0) {
			int pagina = numeroDaPagina == null || numeroDaPagina < 1 ? 1 : numeroDaPagina;
			query.setFirstResult((pagina - 1) * tamanhoDaPagina);
			query.setMaxResults(tamanhoDaPagina);
		}
		return new Paginacao<SrhCargoSiprevModel>(query.getResultList(), quantidade);
	}

	/**
	 * Cargos SIPREV da entidade cujo nome contém o texto informado (todos quando vazio), por nome.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCargoSiprevModel> listarCargoSiprev(Integer codEntidade, String nomeCargo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoSiprevModel.class);
		consulta.concatenar(" SELECT cargoSiprev FROM SrhCargoSiprevModel cargoSiprev ");
		consulta.concatenar(" WHERE cargoSiprev.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		if (!TreatNull.getString(nomeCargo).trim().isEmpty()) {
			consulta.concatenar(" AND UPPER(cargoSiprev.nmCargoSiprev) LIKE :nomeCargo ");
			consulta.adicionarParametroLikeFull("nomeCargo", TreatValueForSearchLike.treatValue(nomeCargo));
		}
		consulta.concatenar(" ORDER BY cargoSiprev.nmCargoSiprev ");
		return conexao.buscar(consulta);
	}

	/**
	 * O cargo SIPREV da entidade com o número (código) informado, ou null.
	 */
	public SrhCargoSiprevModel buscarCargoPorCodigo(Integer codEntidade, String codigo) {
		// A null or blank code returns null without querying.
		if (TreatNull.getString(codigo).trim().isEmpty()) {
			return null;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCargoSiprevModel.class);
		consulta.concatenar(" SELECT cargoSiprev FROM SrhCargoSiprevModel cargoSiprev ");
		consulta.concatenar(" WHERE cargoSiprev.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND TRIM(cargoSiprev.nrCargo) = :nrCargo ");
		consulta.concatenar(" ORDER BY cargoSiprev.idCargoSiprev ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("nrCargo", codigo.trim());
		// When several cargos share the number, the one with the lowest id is returned.
		return conexao.buscarPrimeiroResultado(consulta);
	}
}
