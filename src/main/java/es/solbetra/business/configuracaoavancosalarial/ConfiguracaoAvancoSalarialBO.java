/*
 * Reads and writes the salary advance configurations of the session's entity, along with three
 * kinds of child rows: leave types, leave types with an action and day count, and other kinds with
 * an action and day count. inserir, atualizar and excluir each begin, commit or roll back their
 * own transaction and wrap any failure in ExceptionBusiness. Saving copies the view's fields
 * through copiarDados, which resolves the freeze competences to stored records. The children are
 * then replaced: excluirFilhos deletes them all and flushes, and inserirFilhos writes back the
 * view's rows that are not marked DELETE.
 */
package es.solbetra.business.configuracaoavancosalarial;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatValueForSearchLike;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.cadastro.configuracaoavancosalarial.ConfiguracaoAvancoSalarialModelView;
import es.solbetra.controlador.cadastro.configuracaoavancosalarial.ConfiguracaoAvancoSalarialTipoAfastamentoModelView;
import es.solbetra.controlador.cadastro.configuracaoavancosalarial.ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView;
import es.solbetra.controlador.cadastro.configuracaoavancosalarial.ConfiguracaoAvancoSalarialTipoOutrosModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialTipoOutrosModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;

import java.util.List;

/**
 * Salary advance configurations of the session's entity. The screen's saves and removals own
 * their transaction.
 */
public class ConfiguracaoAvancoSalarialBO {

	/**
	 * These are the entity names excluirFilhos concatenates into its queries. Each must be an
	 * entity with a configuracaoAvancoSalarial association. A child kind missing from this list
	 * keeps its rows through atualizar and excluir.
	 */
	private static final String[] TABELAS_FILHAS = { "SrhConfiguracaoAvancoSalarialTipoAfastamentoModel",
			"SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel", "SrhConfiguracaoAvancoSalarialTipoOutrosModel" };

	/**
	 * Every query and every write goes through this DAO and its session. The second constructor
	 * builds its own DAO from a connection and a session.
	 */
	private DaoBase dao;

	public ConfiguracaoAvancoSalarialBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	public ConfiguracaoAvancoSalarialBO(Conexao conexao, AuxSessionModel auxSession) {
		this.dao = new DaoBase(conexao, auxSession);
	}

	public List<SrhConfiguracaoAvancoSalarialModel> listarTodas() {
		// With no filter, the result is every configuration of the entity, ordered by description.
		return listar(null);
	}

	/**
	 * The entity's configurations by description, filtered by the description and the advance
	 * type of the view when they are given.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhConfiguracaoAvancoSalarialModel> listar(ConfiguracaoAvancoSalarialModelView filtro) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoAvancoSalarialModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoAvancoSalarialModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		if (filtro != null) {
			// A description that is empty after trimming adds no condition, so the query then
			// matches every description.
			if (!TreatNull.getString(filtro.getDescricao()).trim().isEmpty()) {
				consulta.concatenar(" AND UPPER(configuracao.descricao) LIKE :descricao ");
				consulta.adicionarParametroLikeFull("descricao", TreatValueForSearchLike.treatValue(filtro.getDescricao()));
			}
			if (filtro.getTipoAvancoSalarial() != null) {
				consulta.concatenar(" AND configuracao.tipoAvancoSalarial = :tipoAvancoSalarial ");
				consulta.adicionarParametro("tipoAvancoSalarial", filtro.getTipoAvancoSalarial());
			}
		}
		consulta.concatenar(" ORDER BY configuracao.descricao ");
		return dao.buscar(consulta);
	}

	/**
	 * The configurations the matricula is linked to.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listarPessoaPublicaConfiguracaoAvancoSalarial(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaConfiguracaoAvancoSalarialModel.class);
		consulta.concatenar(" SELECT vinculo FROM SrhPessoaPublicaConfiguracaoAvancoSalarialModel vinculo ");
		// JOIN FETCH loads each link's configuration in the same query. Reading configuration
		// fields from the returned links therefore needs no further query.
		consulta.concatenar(" JOIN FETCH vinculo.configuracaoAvancoSalarial configuracao ");
		consulta.concatenar(" JOIN vinculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" ORDER BY configuracao.descricao ");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		return dao.buscar(consulta);
	}

	/**
	 * Plain delegate; it returns exactly what listarPessoaPublicaConfiguracaoAvancoSalarial
	 * returns.
	 */
	public List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listarConficuracoesPorPessoaPublica(Integer idPessoaPublica) {
		return listarPessoaPublicaConfiguracaoAvancoSalarial(idPessoaPublica);
	}

	/**
	 * How many matriculas are linked to the configuration of the view.
	 */
	public int getCountConfiguracaoAvancoVinculadosPessoaPublica(ConfiguracaoAvancoSalarialModelView modelView) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(vinculo.idPessoaPublicaConfiguracaoAvancoSalarial) FROM SrhPessoaPublicaConfiguracaoAvancoSalarialModel vinculo ");
		consulta.concatenar(" JOIN vinculo.configuracaoAvancoSalarial configuracao ");
		consulta.concatenar(" WHERE configuracao.idConfiguracaoAvancoSalarial = :idConfiguracao ");
		consulta.adicionarParametro("idConfiguracao", modelView.getIdConfiguracaoAvancoSalarial());
		// COUNT yields one value. A null result is read as 0, and a null configuration id matches
		// no row, so it also gives 0.
		Number quantidade = dao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/**
	 * How many salary-level changes were made by the configuration.
	 */
	public int recuperarServidorNivelSalarialPorIdConfiguracaoAvanco(Integer idConfiguracaoAvancoSalarial) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(servidorNivel.idServidorNivelSalarial) FROM SrhServidorNivelSalarialModel servidorNivel ");
		consulta.concatenar(" JOIN servidorNivel.configuracaoAvancoSalarial configuracao ");
		consulta.concatenar(" WHERE configuracao.idConfiguracaoAvancoSalarial = :idConfiguracao ");
		consulta.adicionarParametro("idConfiguracao", idConfiguracaoAvancoSalarial);
		// Same reading as the link count: no result gives 0.
		Number quantidade = dao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/**
	 * The entity's leave types, offered for the configuration's rows.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhTipoAfastamentoModel> obterTiposAfastamento(Integer idConfiguracaoAvancoSalarial) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhTipoAfastamentoModel.class);
		consulta.concatenar(" SELECT tipoAfastamento FROM SrhTipoAfastamentoModel tipoAfastamento ");
		consulta.concatenar(" JOIN tipoAfastamento.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" ORDER BY tipoAfastamento.nrTipoAfastamento ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}

	public void inserir(ConfiguracaoAvancoSalarialModelView modelView) {
		dao.beginTransaction();
		try {
			SrhConfiguracaoAvancoSalarialModel configuracao = new SrhConfiguracaoAvancoSalarialModel();
			// The entity is set before copying, so the new configuration belongs to the session's
			// entity.
			configuracao.setEntidade(dao.getAuxSession().getEntidade());
			// copiarDados can store new competences through obterCompetencia. Those inserts run in
			// this transaction, so a rollback discards them too.
			copiarDados(modelView, configuracao);
			configuracao = dao.inserir(configuracao);
			// The children point to the configuration returned by dao.inserir, the one just
			// stored.
			inserirFilhos(modelView, configuracao);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao incluir Configuração de Avanço Salarial", e);
		}
	}

	/**
	 * Updates the configuration's fields shown on the screen and replaces its leave-type and other
	 * rows with the view's lists.
	 */
	public void atualizar(ConfiguracaoAvancoSalarialModelView modelView) {
		dao.beginTransaction();
		try {
			// buscar throws ExceptionBusiness for an id outside the entity. The catch below rolls
			// back and rewraps it with the update message.
			SrhConfiguracaoAvancoSalarialModel configuracao = buscar(modelView.getIdConfiguracaoAvancoSalarial());
			copiarDados(modelView, configuracao);
			// Deletion comes first and ends with a flush, so the old rows are gone from the
			// database before the new ones are inserted. For example, a view with three leave-type
			// rows, one of them DELETE, leaves exactly two, whatever was stored before.
			excluirFilhos(configuracao.getIdConfiguracaoAvancoSalarial());
			inserirFilhos(modelView, configuracao);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao alterar Configuração de Avanço Salarial", e);
		}
	}

	public void excluir(ConfiguracaoAvancoSalarialModelView modelView) {
		dao.beginTransaction();
		try {
			SrhConfiguracaoAvancoSalarialModel configuracao = buscar(modelView.getIdConfiguracaoAvancoSalarial());
			// Children are removed before the parent so that no child row points to a deleted
			// configuration. Matricula links and salary level changes are not in TABELAS_FILHAS
			// and are not touched here.
			excluirFilhos(configuracao.getIdConfiguracaoAvancoSalarial());
			dao.excluir(configuracao);
			dao.commitTransaction();
		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao excluir Configuração de Avanço Salarial", e);
		}
	}

	/**
	 * The query is scoped to the session's entity, so another entity's configuration is reported
	 * as not found, just like a missing id.
	 */
	private SrhConfiguracaoAvancoSalarialModel buscar(Integer idConfiguracaoAvancoSalarial) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhConfiguracaoAvancoSalarialModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhConfiguracaoAvancoSalarialModel configuracao ");
		consulta.concatenar(" JOIN configuracao.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.idConfiguracaoAvancoSalarial = :idConfiguracao ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("idConfiguracao", idConfiguracaoAvancoSalarial);
		SrhConfiguracaoAvancoSalarialModel configuracao = dao.buscarResultadoUnico(consulta);
		if (configuracao == null) {
			throw new ExceptionBusiness("Configuração de Avanço Salarial não encontrada.");
		}
		return configuracao;
	}

	/**
	 * Every editable field is overwritten with the view's value, including null, so fields left
	 * empty on the screen are cleared.
	 */
	private void copiarDados(ConfiguracaoAvancoSalarialModelView modelView, SrhConfiguracaoAvancoSalarialModel configuracao) {
		configuracao.setDescricao(modelView.getDescricao());
		configuracao.setTipoAvancoSalarial(modelView.getTipoAvancoSalarial());
		configuracao.setTipoDataAvancoSalarial(modelView.getTipoDataAvancoSalarial());
		configuracao.setValidarSomenteTipoAvancoSalarialSelecionado(modelView.getValidarSomenteTipoAvancoSalarialSelecionado());
		configuracao.setQuantidadeNiveisAvancar(modelView.getQuantidadeDeNiveisAvancar());
		configuracao.setIntervaloDeAnos(modelView.getIntervaloDeAnos());
		configuracao.setConcedeAvancoNaDataDeEfetivacao(modelView.getConcedeAvancoNaDataDeEfetivacao());
		configuracao.setFuncaoConfianca(modelView.getFuncaoConfianca());
		configuracao.setQtdeDiasProrrogafuncaoConf(modelView.getQtdeDiasProrrogafuncaoConf());
		configuracao.setPerdeConfiguracaoAfastamento(modelView.getPerdeConfiguracaoAfastamento());
		configuracao.setProrrogaConfiguracaoAfastamento(modelView.getProrrogaConfiguracaoAfastamento());
		configuracao.setTipoLeiCongelamentoPeriodo(modelView.getTipoLeiCongelamentoPeriodo());
		// Both freeze competences are resolved separately. Either one is null when its month or
		// year is missing.
		configuracao.setCompetenciaCongelaIni(obterCompetencia(modelView.getCompetenciaCongelaIni()));
		configuracao.setCompetenciaCongelaFim(obterCompetencia(modelView.getCompetenciaCongelaFim()));
	}

	/**
	 * The stored competence of the screen's month and year, created when it does not exist yet.
	 */
	private SrhCompetenciaModel obterCompetencia(Competencia competencia) {
		// An incomplete month and year yields no competence instead of an error.
		if (competencia == null || competencia.getMes() == null || competencia.getAno() == null) {
			return null;
		}
		// Shares this DAO, so the lookup and any creation run inside the caller's open
		// transaction.
		CompetenciaBO competenciaBO = new CompetenciaBO(dao);
		SrhCompetenciaModel competenciaGravada = competenciaBO.getCompetencia(competencia.getMes(), competencia.getAno());
		// A month not stored yet is created on demand. For example, a freeze starting in 3/2030
		// with no such competence stores 3/2030 and references it. Months between the start and
		// the end are not created here.
		return competenciaGravada != null ? competenciaGravada : competenciaBO.criarCompetenciaFutura(competencia.getMes(), competencia.getAno());
	}

	private void inserirFilhos(ConfiguracaoAvancoSalarialModelView modelView, SrhConfiguracaoAvancoSalarialModel configuracao) {
		if (modelView.getListaTiposAfastamento() != null) {
			for (ConfiguracaoAvancoSalarialTipoAfastamentoModelView linha : modelView.getListaTiposAfastamento()) {
				// Rows without a leave type are skipped without error, just as DELETE rows are.
				if (ehLinhaGravavel(linha.getTpAction()) && linha.getIdTipoAfastamento() != null) {
					SrhConfiguracaoAvancoSalarialTipoAfastamentoModel tipoAfastamento = new SrhConfiguracaoAvancoSalarialTipoAfastamentoModel();
					tipoAfastamento.setConfiguracaoAvancoSalarial(configuracao);
					tipoAfastamento.setTipoAfastamento(dao.find(SrhTipoAfastamentoModel.class, linha.getIdTipoAfastamento()));
					dao.insert(tipoAfastamento);
				}
			}
		}
		if (modelView.getListaTiposAfastamentoQuantidadeDias() != null) {
			for (ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView linha : modelView.getListaTiposAfastamentoQuantidadeDias()) {
				// Same rule as the plain leave types. These rows also carry the action and the day
				// count.
				if (ehLinhaGravavel(linha.getTpAction()) && linha.getIdTipoAfastamento() != null) {
					SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel tipoAfastamento = new SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel();
					tipoAfastamento.setConfiguracaoAvancoSalarial(configuracao);
					tipoAfastamento.setTipoAfastamento(dao.find(SrhTipoAfastamentoModel.class, linha.getIdTipoAfastamento()));
					tipoAfastamento.setTipoAcao(linha.getTipoAcao());
					tipoAfastamento.setQuantidadeDeDias(TreatNull.getInteger(linha.getQuantidadeDeDias()));
					dao.insert(tipoAfastamento);
				}
			}
		}
		if (modelView.getListaTipoOutros() != null) {
			for (ConfiguracaoAvancoSalarialTipoOutrosModelView linha : modelView.getListaTipoOutros()) {
				// These rows are keyed by tipoOutro instead of a leave type and are skipped when
				// it is null.
				if (ehLinhaGravavel(linha.getTpAction()) && linha.getTipoOutro() != null) {
					SrhConfiguracaoAvancoSalarialTipoOutrosModel tipoOutro = new SrhConfiguracaoAvancoSalarialTipoOutrosModel();
					tipoOutro.setConfiguracaoAvancoSalarial(configuracao);
					tipoOutro.setTipoOutro(linha.getTipoOutro());
					tipoOutro.setTipoAcao(linha.getTipoAcao());
					tipoOutro.setQuantidadeDeDias(TreatNull.getInteger(linha.getQuantidadeDeDias()));
					dao.insert(tipoOutro);
				}
			}
		}
	}

	/**
	 * The children are deleted and written again, so every row kept on the screen (unchanged ones,
	 * IGNORE, included) is written; only DELETE rows are left out.
	 */
	private static boolean ehLinhaGravavel(TpActionType tpAction) {
		// A null action counts as writable, because DELETE.equals(null) is false. New rows with no
		// action set are therefore saved.
		return !TpActionType.DELETE.equals(tpAction);
	}

	@SuppressWarnings("unchecked")
	private void excluirFilhos(Integer idConfiguracaoAvancoSalarial) {
		// The table name in each query comes from the constant list, one query per child kind.
		for (String tabelaFilha : TABELAS_FILHAS) {
			// No result class is given, so the rows are read as plain objects and deleted one at a
			// time through dao.excluir.
			ConsultaComParametros consulta = new ConsultaComParametros();
			consulta.concatenar(" SELECT filho FROM " + tabelaFilha + " filho ");
			consulta.concatenar(" JOIN filho.configuracaoAvancoSalarial configuracao ");
			consulta.concatenar(" WHERE configuracao.idConfiguracaoAvancoSalarial = :idConfiguracao ");
			consulta.adicionarParametro("idConfiguracao", idConfiguracaoAvancoSalarial);
			for (Object filho : (List<Object>) dao.buscar(consulta)) {
				dao.excluir(filho);
			}
		}
		// The flush sends the deletes to the database before the caller goes on, whether that is
		// inserting new children in atualizar or deleting the parent in excluir.
		dao.flushEntityManager();
	}
}
