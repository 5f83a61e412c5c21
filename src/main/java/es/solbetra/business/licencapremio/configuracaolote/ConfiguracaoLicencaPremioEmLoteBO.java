/*
 * Reads and writes batch licence-premium configurations and their child rows over the Conexao and
 * session given at construction. The listing, the lookup by id and the leave-type query are
 * limited to the session's entity code. excluir first finds the configuration through that lookup,
 * then deletes the rows of each child entity in TABELAS_FILHAS, and then the configuration itself.
 * inserirAtualizar and gravarRegistroLista choose between insert and update from whether the
 * object already has an identifier.
 */
package es.solbetra.business.licencapremio.configuracaolote;

import es.base.TpActionType;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.cadastro.licencapremio.configuracaolote.FormularioListagemConfiguracaoLicencaPremioEmLote;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhTipoAfastamentoModel;

import java.util.List;

/**
 * Batch licence-premium configurations of the session's entity. Writes run in the caller's
 * transaction.
 */
public class ConfiguracaoLicencaPremioEmLoteBO {

	/**
	 * These are the entity names of the rows that point to a configuration. excluir queries each
	 * one through its configuracaoLicencaPremioEmLote association, so every name listed here needs
	 * that association.
	 */
	private static final String[] TABELAS_FILHAS = { "SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel", "SrhConfiguracaoLicencaPremioEmLoteCargoModel",
			"SrhConfiguracaoLicencaPremioEmLoteOutrosModel", "SrhConfiguracaoLicencaPremioAfastamentoGrupoModel" };

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public ConfiguracaoLicencaPremioEmLoteBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * The entity's configurations by description.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhConfiguracaoLicencaPremioEmLoteModel> listar(FormularioListagemConfiguracaoLicencaPremioEmLote formularioListagem) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoLicencaPremioEmLoteModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoLicencaPremioEmLoteModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY configuracao.descricao ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return conexao.buscar(consulta);
	}

	/**
	 * Returns the configuration only when it belongs to the session entity, so an id from another
	 * entity matches no row.
	 */
	public SrhConfiguracaoLicencaPremioEmLoteModel buscarConfiguracaoLicencaPremioEmLoteModel(Integer idConfiguracaoLicencaPremioEmLote) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoLicencaPremioEmLoteModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoLicencaPremioEmLoteModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.idConfiguracaoLicencaPremioEmLote = :idConfiguracao ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idConfiguracao", idConfiguracaoLicencaPremioEmLote);
		return conexao.buscarResultadoUnico(consulta);
	}

	/**
	 * Removes the configuration with its afastamento, cargo, other and afastamento-group rows.
	 */
	@SuppressWarnings("unchecked")
	public void excluir(Integer idConfiguracaoLicencaPremioEmLote) {
		SrhConfiguracaoLicencaPremioEmLoteModel configuracao = buscarConfiguracaoLicencaPremioEmLoteModel(idConfiguracaoLicencaPremioEmLote);
		// A missing configuration, including one from another entity, ends the call with nothing
		// deleted.
		if (configuracao == null) {
			return;
		}
		// Child rows are removed first so that none is left pointing at a configuration that no
		// longer exists.
		for (String tabelaFilha : TABELAS_FILHAS) {
			ConsultaComParametros consulta = new ConsultaComParametros();
			consulta.concatenar(" SELECT filho FROM " + tabelaFilha + " filho ");
			consulta.concatenar(" JOIN filho.configuracaoLicencaPremioEmLote configuracao ");
			consulta.concatenar(" WHERE configuracao.idConfiguracaoLicencaPremioEmLote = :idConfiguracao ");
			consulta.adicionarParametro("idConfiguracao", idConfiguracaoLicencaPremioEmLote);
			for (Object filho : (List<Object>) conexao.buscar(consulta)) {
				conexao.excluir(filho);
			}
		}
		// The configuration is removed only after the rows of all four child entities are gone.
		conexao.excluir(configuracao);
	}

	/**
	 * How many matriculas are linked to the configuration.
	 */
	public Long countConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(Integer idConfiguracaoLicencaPremioEmLote) {
		// This count matches only the configuration id and has no entity filter.
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(vinculo.idPessoaPublicaConfiguracaoLicencaPremioEmLote) ");
		consulta.concatenar(" FROM SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel vinculo ");
		consulta.concatenar(" JOIN vinculo.configuracaoLicencaPremioEmLote configuracao ");
		consulta.concatenar(" WHERE configuracao.idConfiguracaoLicencaPremioEmLote = :idConfiguracao ");
		consulta.adicionarParametro("idConfiguracao", idConfiguracaoLicencaPremioEmLote);
		return conexao.buscarResultadoUnico(consulta);
	}

	public SrhConfiguracaoLicencaPremioEmLoteModel inserirAtualizar(SrhConfiguracaoLicencaPremioEmLoteModel configuracao) {
		// A null id means a new configuration and goes to inserir, while any id goes to atualizar.
		// The connection's return value is passed back to the caller.
		if (configuracao.getIdConfiguracaoLicencaPremioEmLote() == null) {
			return conexao.inserir(configuracao);
		}
		return conexao.atualizar(configuracao);
	}

	/**
	 * The entity's leave types, offered for the configuration's rows.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhTipoAfastamentoModel> obterTiposAfastamento(Integer idConfiguracaoLicencaPremioEmLote) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTipoAfastamentoModel.class);
		consulta.concatenar(" SELECT tipoAfastamento FROM SrhTipoAfastamentoModel tipoAfastamento ");
		consulta.concatenar(" JOIN tipoAfastamento.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY tipoAfastamento.nrTipoAfastamento ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		return conexao.buscar(consulta);
	}

	/**
	 * Applies the screen action to a row of one of the configuration's lists: INSERT/UPDATE save
	 * it, DELETE removes a saved row, IGNORE does nothing.
	 */
	public void gravarRegistroLista(Object registro, TpActionType tpAction) {
		// The identifier comes from JPA, whatever the entity type. A null identifier is what marks
		// a row as not yet saved here.
		Object id = conexao.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(registro);
		if (TpActionType.DELETE.equals(tpAction)) {
			// A DELETE on a row with no identifier does nothing, since nothing is stored for it.
			if (id != null) {
				conexao.excluir(registro);
			}
		} else if (TpActionType.INSERT.equals(tpAction) || TpActionType.UPDATE.equals(tpAction)) {
			// The id, not the action, picks insert or update, so an UPDATE on a new row inserts it
			// and an INSERT on a saved row updates it. A null action or any other action writes
			// nothing.
			if (id == null) {
				conexao.inserir(registro);
			} else {
				conexao.atualizar(registro);
			}
		}
	}
}
