/*
 * Business rules for termination records (rescisão) of a public person's registration, all run
 * through one shared DaoBase whose auxiliary session supplies the entity code and the master flag.
 * Inserting and updating run inside a DAO transaction after the monthly-calculation check. Only
 * after commit does the record go to the eSocial integration, and any error in that send is
 * printed rather than thrown. Deleting runs several guard queries first and then sends an
 * exclusion event through the same decision tree. The rest builds HQL searches scoped to the
 * session entity, checks launch dates against a person's termination, and builds observation text
 * from act links and open eConsignado movements.
 */
package es.solbetra.business.rescisao;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.TreatString;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.esocial.rescisao.RescisaoEsocialBO;
import es.solbetra.controlador.esocial.integracao.IntegracaoSrhEsocial;
import es.solbetra.controlador.esocial.integracao.utils.EsocialUtils;
import es.solbetra.controlador.esocial.integracao.vos.rescisao.comvinculo.DesligamentoEnvioVO;
import es.solbetra.controlador.esocial.integracao.vos.rescisao.exclusao.comvinculo.EsocialExclusaoDesligamentoDTO;
import es.solbetra.controlador.esocial.integracao.vos.rescisao.exclusao.semvinculo.EsocialExclusaoTerminoDTO;
import es.solbetra.controlador.esocial.integracao.vos.rescisao.semvinculo.IntegracaoTerminoDTO;
import es.solbetra.controlador.pesquisa.SearchRescisaoModelView;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.ato.SrhVinculoAtoMatriculaModel;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.esocial.types.config.TipoEnvioEsocialType;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.movimento.SrhMovimentoEConsignadoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpTipoVinculoAtoServidorType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.displaytag.util.DisplayTagPagination;

/**
 * Holds no state besides the DAO; nearly every query reads the entity code from
 * dao.getAuxSession(), so the DAO must carry a session before any method is called.
 */
public class SrhRescisaoBO {

	/**
	 * Shared by every method and handed to each CalculoBO and CompetenciaBO created per call, so
	 * all of them run in the same DAO and transaction context.
	 */
	private DaoBase dao;

	public SrhRescisaoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Non-master sessions get deveCalcular forced to SIM, while master sessions keep the value the
	 * caller set. Any exception, including one from the calculation check, rolls back and is
	 * rethrown as ExceptionBusiness, so the eSocial send below is reached only after a successful
	 * commit.
	 */
	public void incluir(SrhRescisaoModel rescisao) {
		dao.beginTransaction();
		try {
			// This runs inside the try, so a rejection here also triggers the rollback and comes
			// back wrapped with the generic save message.
			new CalculoBO(dao).checkExecucaoCalculoMensalMatricula(rescisao.getPessoaPublica()
					.getIdPessoaPublica());
			if (!dao.getAuxSession().getIsEsMaster()) {
				rescisao.setDeveCalcular(TpSimNaoType.SIM);
			}
			dao.inserir(rescisao);
			dao.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Ocorreu um erro ao gravar registro de Rescisão.", e);
		}
		// This sits outside the try and after the commit. enviarRescisaoEsocial prints its own
		// exceptions, so a failed send leaves the saved record in place.
		enviarRescisaoEsocial(rescisao.getIdRescisao());
	}

	/**
	 * This follows the same flow as incluir. For master sessions a null deveCalcular on an
	 * existing record is replaced by the stored value, so atualizar does not write the flag back
	 * as null.
	 */
	public void update(SrhRescisaoModel rescisao) {

		dao.beginTransaction();
		try {
			new CalculoBO(dao).checkExecucaoCalculoMensalMatricula(rescisao.getPessoaPublica()
					.getIdPessoaPublica());
			if (!dao.getAuxSession().getIsEsMaster()) {
				rescisao.setDeveCalcular(TpSimNaoType.SIM);
			} else {
				// This applies only when there is an id, since a new object has no stored row to
				// copy the flag from.
				if (rescisao.getDeveCalcular() == null && rescisao.getIdRescisao() != null) {
					SrhRescisaoModel rescisaoBD = dao
							.find(SrhRescisaoModel.class, rescisao.getIdRescisao());
					rescisao.setDeveCalcular(rescisaoBD.getDeveCalcular());
				}
			}
			dao.atualizar(rescisao);
			dao.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Ocorreu um erro ao atualizar registro de Rescisão.", e);
		}

		enviarRescisaoEsocial(rescisao.getIdRescisao());
	}

	/**
	 * The FROM/WHERE fragment and its positional parameter list are built once and reused for both
	 * the count and the page query, so the total and the page rows always apply the same filters.
	 */
	public Paginacao<SrhRescisaoModel> buscarRescisoes(
			SearchRescisaoModelView searchRescisaoModelView, DisplayTagPagination pagination) {
		// Page numbers are 1-based: page 1 gives offset 0, and page 3 with a size of 20 gives
		// (3-1)*20 = 40.
		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" from SrhRescisaoModel r");
		consulta.concatenar(" join r.pessoaPublica pp");
		consulta.concatenar(" join pp.entidade entiPP");
		consulta.concatenar(" where entiPP.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		// A null view or an empty name skips the filter. The name is uppercased to match
		// UPPER(...) in the query, making the match case-insensitive.
		if (searchRescisaoModelView != null && searchRescisaoModelView.getNome() != null
				&& !searchRescisaoModelView.getNome().isEmpty()) {
			consulta.concatenar(" AND UPPER(pp.pessoaFisica.nome) LIKE ?");
			consulta.adicionarParametroLikeFull(searchRescisaoModelView.getNome().toUpperCase());
		}

		// The count is built by prefixing a select to the shared fragment and leaves out the ORDER
		// BY used by the page query.
		int resultSize = dao.searchFirstResult(Number.class,
				"select count(r.idRescisao)" + consulta.getConsulta().toString(),
				consulta.getParametros().toArray()).intValue();

		List<SrhRescisaoModel> rescisoes = dao
				.paginatedSearch(SrhRescisaoModel.class, "select r" + consulta.getConsulta().toString()
						+ " order by r.pessoaPublica.pessoaFisica.nome ", firstResult, maxResult, consulta
						.getParametros().toArray());

		return new Paginacao<SrhRescisaoModel>(rescisoes, resultSize);
	}

	/**
	 * Each filter is optional, and a null filtroTela returns every termination of the session
	 * entity, newest first. Parameters are positional, so each adicionarParametro must follow its
	 * own concatenar in the same order as its ? placeholder.
	 */
	public List<SrhRescisaoModel> getRescisoes(SrhRescisaoFiltroTelaModelView filtroTela) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   rm ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhRescisaoModel rm ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   rm.pessoaPublica.entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		if (filtroTela != null) {
			// A name made only of spaces is treated as absent because of the trim.
			if (filtroTela.getPessoaPublica() != null
					&& filtroTela.getPessoaPublica().getPessoaFisica() != null
					&& filtroTela.getPessoaPublica().getPessoaFisica().getNome() != null
					&& !filtroTela.getPessoaPublica().getPessoaFisica().getNome().trim().isEmpty()) {
				consulta.concatenar(" AND upper(rm.pessoaPublica.pessoaFisica.nome) LIKE ? ");
				consulta.adicionarParametroLikeFull(filtroTela.getPessoaPublica().getPessoaFisica()
						.getNome().toUpperCase());
			}
			if (filtroTela.getPessoaPublica() != null && filtroTela.getPessoaPublica().getMatricula() != null) {
				consulta.concatenar(" AND rm.pessoaPublica.matricula = ? ");
				consulta.adicionarParametro(filtroTela.getPessoaPublica().getMatricula());
			}
			if (filtroTela.getTpMotivo() != null) {
				consulta.concatenar(" AND rm.tpMotivo = ? ");
				consulta.adicionarParametro(filtroTela.getTpMotivo());
			}
			// The period is applied only when ehPeriodoValido accepts it. BETWEEN includes both
			// ends.
			if (filtroTela.getPeriodoRescisao() != null && filtroTela.getPeriodoRescisao().ehPeriodoValido()) {
				consulta.concatenar(" AND rm.dtRescisao BETWEEN ? AND ?");
				consulta.adicionarParametro(filtroTela.getPeriodoRescisao().getDtInicio());
				consulta.adicionarParametro(filtroTela.getPeriodoRescisao().getDtFinal());
			}
			if (filtroTela.getGeradoEmLote() != null) {
				consulta.concatenar(" AND rm.rescisaoGeradoEmLote = ? ");
				consulta.adicionarParametro(filtroTela.getGeradoEmLote());
			}

			// SIM keeps terminations with at least one linked calculation and NAO keeps those with
			// none. This subquery looks at any SrhCalculoModel, whatever its type or cancellation
			// state, unlike calculoDaRescisaojaExecutado.
			if (filtroTela.getCalculado() != null) {
				if (TpSimNaoType.SIM.equals(filtroTela.getCalculado())) {
					consulta.concatenar(" AND EXISTS ( ");
					consulta.concatenar("   SELECT c.idCalculo FROM SrhCalculoModel c ");
					consulta.concatenar("   WHERE c.rescisao.idRescisao = rm.idRescisao ");
					consulta.concatenar(" ) ");
				} else if (TpSimNaoType.NAO.equals(filtroTela.getCalculado())) {
					consulta.concatenar(" AND NOT EXISTS ( ");
					consulta.concatenar("   SELECT c.idCalculo FROM SrhCalculoModel c ");
					consulta.concatenar("   WHERE c.rescisao.idRescisao = rm.idRescisao ");
					consulta.concatenar(" ) ");

				}
			}
		}
		consulta.concatenar(" ORDER BY rm.dtRescisao DESC ");

		return dao.search(SrhRescisaoModel.class, consulta);
	}

	/**
	 * The guards run before any transaction opens, in this order: monthly calculation check,
	 * reintegration, executed termination calculation, complementary termination, then the eSocial
	 * category. The first one that fails throws ExceptionBusiness and nothing is deleted.
	 */
	public void excluirRescisao(int idRescisao) {

		SrhRescisaoModel rescisao = dao.find(SrhRescisaoModel.class, idRescisao);
		new CalculoBO(dao).checkExecucaoCalculoMensalMatricula(rescisao.getPessoaPublica()
				.getIdPessoaPublica());

		if (rescisao.getReintegracaoMatricula() != null) {
			throw new ExceptionBusiness(
					"Não é possível excluir. Existe Reintegração com data de retorno ao trabalho em "
							+ rescisao.getReintegracaoMatricula().getDataRetornoFormatada());
		}

		if (calculoDaRescisaojaExecutado(idRescisao)) {
			throw new ExceptionBusiness("Não é possível excluir. Já existe cálculo para esta Rescisão");
		}

		if (existeLancamentoRescisaoComplementar(idRescisao)) {
			throw new ExceptionBusiness(
					"Não é possível excluir. Há lançamento de Rescisão Complementar para esta Rescisão");
		}

		// Without a category recuperarTipoEnvio returns null, and enviarDadosEsocial would then
		// send nothing. Blocking the deletion here keeps a record from being removed without its
		// exclusion event.
		if (rescisao.getPessoaPublica().getCategoriaTrabalhadorTabela1() == null) {
			throw new ExceptionBusiness(
					"Não é possível excluir. Categoria Trabalhador [eSocial] não foi cadastrada. Este campo é obrigatório para envio do eSocial");
		}

		dao.beginTransaction();
		try {

			dao.delete(rescisao);
			dao.commitTransaction();

		} catch (Exception e) {
			dao.rollbackTransaction();
			throw new ExceptionBusiness("Erro ao excluir Rescisão.", e);

		}

		// This runs on the already deleted in-memory object after commit. Unlike
		// enviarRescisaoEsocial it has no catch of its own, so its exceptions reach the caller.
		enviarDadosExclusaoEsocial(rescisao);
	}

	/**
	 * This uses the same decision tree as enviarRescisaoEsocial, but builds an exclusion DTO.
	 * Before TERCEIRA_FASE every termination is sent. From that date on, a send happens for
	 * interns, for the statutory regime, for term-ending CLT workers outside the excluded
	 * category, and for with-bond terminations whose motive
	 * EsocialUtils.motivoDesligamentoSemVerbasNoS2299 accepts.
	 */
	private void enviarDadosExclusaoEsocial(SrhRescisaoModel rescisao) {

		TipoEnvioEsocialType tipoEnvio = recuperarTipoEnvio(rescisao.getPessoaPublica());
		ObjetoBaseEnvioEsocial dto = instanciarDtoExclusaoRescisao(tipoEnvio, rescisao);

		// enviarDadosEsocial still drops the event when the date is before SEGUNDA_FASE or when
		// the type or DTO is null.
		if (rescisao.getDtRescisao().before(EsocialUtils.TERCEIRA_FASE)) {
			enviarDadosEsocial(tipoEnvio, dto, rescisao.getDtRescisao());
		} else {
			if (TipoPessoaPublicaType.ESTAGIARIO.equals(rescisao.getPessoaPublica().getTipoPessoaPublica())) {
				enviarDadosEsocial(tipoEnvio, dto, rescisao.getDtRescisao());
			}

			if (ehPessoaPublicaRegimeTrabalhistaEstatutario(rescisao)) {
				enviarDadosEsocial(tipoEnvio, dto, rescisao.getDtRescisao());
			} else if (TipoEnvioEsocialType.RESCISCAO_TERMINO.equals(tipoEnvio)
					&& ehPessoaPublicaCLTENaoContribuinteIndividual(rescisao)) {
				enviarDadosEsocial(tipoEnvio, dto, rescisao.getDtRescisao());
			} else if (TipoEnvioEsocialType.RESCISCAO_DESLIGAMENTO.equals(tipoEnvio)
					&& motivoDesligamentoSemVerbasNoS2299(rescisao)) {
				enviarDadosEsocial(tipoEnvio, dto, rescisao.getDtRescisao());
			}
		}

	}

	/**
	 * This counts complementary termination rows that point to the given termination and returns
	 * true when at least one exists.
	 */
	private boolean existeLancamentoRescisaoComplementar(int idRescisao) {
		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT COUNT(resComplementar.idRescisaoComp) FROM SrhRescisaoCompModel resComplementar");
		consulta.concatenar(" JOIN resComplementar.rescisao rescisao");
		consulta.concatenar(" WHERE rescisao.idRescisao = :idRescisao");
		consulta.adicionarParametro("idRescisao", idRescisao);

		Number quantidade = (Number) dao.buscarResultadoUnico(consulta);

		return quantidade.intValue() > 0;
	}

	/**
	 * This counts only calculations of type RESCISAO whose execution has no cancellation date, so
	 * a cancelled execution no longer blocks deletion or later launches.
	 */
	private Boolean calculoDaRescisaojaExecutado(Integer idRescisao) {

		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM");
		consulta.concatenar(" SrhCalculoModel calculo");
		consulta.concatenar(" JOIN calculo.execucao execucao");
		consulta.concatenar(" WHERE calculo.rescisao.idRescisao = :idRescisao");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");
		consulta.adicionarParametro("idRescisao", idRescisao);
		consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO);

		Number quantidade = (Number) dao.buscarResultadoUnico(consulta);

		return quantidade.intValue() > 0;
	}

	/**
	 * This is the same check as the overload below, fixed to the current competence.
	 */
	public boolean isHaRescisoesLancadasSemCalculoExecutado() {
		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
		return isHaRescisoesLancadasSemCalculoExecutado(competenciaAtual);
	}

	/**
	 * It returns true when the session entity has a termination dated inside the competence month
	 * that is flagged deveCalcular SIM and has no uncancelled RESCISAO calculation. People with an
	 * intern record whose bolsa equals zero are excluded.
	 */
	public boolean isHaRescisoesLancadasSemCalculoExecutado(SrhCompetenciaModel competencia) {
		// The bounds are the first and last day of the competence month, so month 4 covers day 1
		// to day 30. BETWEEN includes both days.
		Date primeiroDiaCompetencia = TreatDate.transformaEmSqlDate(TreatDate.getPrimeiroDiaDoMes(
				competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia()));
		Date ultimoDiaCompetencia = TreatDate.transformaEmSqlDate(TreatDate.getUltimoDiaDoMes(
				competencia.getNrMesCompetencia(), competencia.getNrAnoCompetencia()));

		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT distinct 1 FROM SrhRescisaoModel r");
		consulta.concatenar(" JOIN r.pessoaPublica pp");
		consulta.concatenar(" JOIN pp.entidade enti");
		consulta.concatenar(" WHERE r.dtRescisao between :primeiroDiaCompetencia and :ultimoDiaCompetencia ");
		consulta.concatenar(" AND enti.codEntidade = :codEntidade ");
		consulta.concatenar(" AND r.deveCalcular = :deveCalcular");
		consulta.concatenar(" AND NOT EXISTS (");
		consulta.concatenar("   SELECT 1 FROM SrhCalculoModel calc");
		consulta.concatenar("   INNER JOIN calc.rescisao reCalc");
		consulta.concatenar("   WHERE reCalc.idRescisao = r.idRescisao");
		consulta.concatenar("   AND calc.tpCalculo = :tpCalculo ");
		consulta.concatenar("   AND calc.execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" ) ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT 1 FROM SrhEstagiarioModel estagiario ");
		consulta.concatenar("   WHERE estagiario.idPessoaPublica = pp.idPessoaPublica ");
		consulta.concatenar("   AND estagiario.vlBolsa = :valorBolsa");
		consulta.concatenar(" ) ");

		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("primeiroDiaCompetencia", primeiroDiaCompetencia);
		consulta.adicionarParametro("ultimoDiaCompetencia", ultimoDiaCompetencia);
		consulta.adicionarParametro("tpCalculo", TpCalculoType.RESCISAO);
		consulta.adicionarParametro("deveCalcular", TpSimNaoType.SIM);
		consulta.adicionarParametro("valorBolsa", BigDecimal.ZERO);

		// The query selects a constant, so any matching row gives a non-null number. Only its
		// presence matters, and null means there is no pending termination.
		Number num = (Number) dao.buscarPrimeiroResultado(consulta);

		return num != null;
	}

	/**
	 * The inner joins mean a termination whose person lacks a pessoaFisica or an entity is not
	 * found. Unlike the other searches, this lookup is not limited to the session entity.
	 */
	public SrhRescisaoModel buscaRescicaoPorIdRescisao(Integer idRescisao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRescisaoModel.class);

		consulta.concatenar(" SELECT r FROM SrhRescisaoModel r");
		consulta.concatenar(" JOIN r.pessoaPublica pp");
		consulta.concatenar(" JOIN pp.pessoaFisica pf");
		consulta.concatenar(" JOIN pp.entidade enti");
		consulta.concatenar(" WHERE r.idRescisao = :idRescisao");

		consulta.adicionarParametro("idRescisao", idRescisao);
		return (SrhRescisaoModel) dao.buscarResultadoUnico(consulta);
	}

	/**
	 * The server is looked up with the person's id as its key.
	 */
	public SrhServidorModel buscaServidorDaRescisao(SrhRescisaoModel rescisao) {
		return dao.find(SrhServidorModel.class, rescisao.getPessoaPublica().getIdPessoaPublica());
	}

	/**
	 * This returns a page of terminations dated within the period, both ends included, that have
	 * no complementary termination in the session entity. The pagination arithmetic matches
	 * buscarRescisoes.
	 */
	public Paginacao<SrhRescisaoModel> getRescisoesSemComplementaresPorPeriodo(Periodo periodo,
			DisplayTagPagination pagination) {
		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" from SrhRescisaoModel r");
		consulta.concatenar(" join r.pessoaPublica pp");
		consulta.concatenar(" join pp.entidade entiPP");

		// The two period dates are added before the entity code because their placeholders come
		// first in the text. Positional binding depends on this order.
		consulta.concatenar(" where r.dtRescisao between ? and ?");
		consulta.adicionarParametro(periodo.getDtInicio());
		consulta.adicionarParametro(periodo.getDtFinal());
		// Somente rescisões que não possuem rescisão complementar
		consulta.concatenar(" and not exists (select 1 from SrhRescisaoCompModel rc");
		consulta.concatenar(" 				 join rc.rescisao rCompl");
		consulta.concatenar(" 				 where rCompl.idRescisao = r.idRescisao)");
		consulta.concatenar(" and entiPP.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		int resultSize = dao.searchFirstResult(Number.class,
				"select count(r.idRescisao)" + consulta.getConsulta().toString(),
				consulta.getParametros().toArray()).intValue();

		List<SrhRescisaoModel> rescisoes = dao
				.paginatedSearch(SrhRescisaoModel.class, "select r" + consulta.getConsulta().toString()
						+ " order by r.pessoaPublica.pessoaFisica.nome ", firstResult, maxResult, consulta
						.getParametros().toArray());

		return new Paginacao<SrhRescisaoModel>(rescisoes, resultSize);
	}

	/**
	 * This is the same search as the overload above without the period clause, so the entity code
	 * is the only parameter.
	 */
	public Paginacao<SrhRescisaoModel> getRescisoesSemComplementaresPorPeriodo(
			DisplayTagPagination pagination) {
		Integer firstResult = (pagination.getPageNumber() - 1) * pagination.getPageSize();
		Integer maxResult = pagination.getPageSize();
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" from SrhRescisaoModel r");
		consulta.concatenar(" join r.pessoaPublica pp");
		consulta.concatenar(" join pp.entidade entiPP");

		// Somente rescisões que não possuem rescisão complementar
		consulta.concatenar(" where not exists (select 1 from SrhRescisaoCompModel rc");
		consulta.concatenar(" 				 join rc.rescisao rCompl");
		consulta.concatenar(" 				 where rCompl.idRescisao = r.idRescisao )");
		consulta.concatenar(" and entiPP.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		int resultSize = dao.searchFirstResult(Number.class,
				"select count(r.idRescisao)" + consulta.getConsulta().toString(),
				consulta.getParametros().toArray()).intValue();

		List<SrhRescisaoModel> rescisoes = dao
				.paginatedSearch(SrhRescisaoModel.class, "select r" + consulta.getConsulta().toString()
						+ " order by r.pessoaPublica.pessoaFisica.nome ", firstResult, maxResult, consulta
						.getParametros().toArray());

		return new Paginacao<SrhRescisaoModel>(rescisoes, resultSize);
	}

	/**
	 * Este método verifica se a rescisão possui alguma rescisao complementar
	 * associada a ela
	 * 
	 * @param idRescisao
	 */
	public boolean isRescisaoPossuiComplementar(int idRescisao) {

		// The lookup stops at the first row, so the result only tells whether any complementary
		// termination exists, not how many.
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" select 1 from SrhRescisaoCompModel rc");
		consulta.concatenar(" inner join rc.rescisao r");
		consulta.concatenar(" where r.idRescisao = ?");
		consulta.adicionarParametro(idRescisao);

		Number num = dao.searchFirstResult(Number.class, consulta);
		return num != null;

	}

	/**
	 * This lists accumulation links for a matricula in the session entity whose nominated person
	 * has no termination recorded at all, of any date.
	 */
	public List<SrhAcumulaPessoaPublicaNomeadaModel> obterListaPessoaPublicaNomeadaVinculada(
			Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(
				SrhAcumulaPessoaPublicaNomeadaModel.class);

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   acumulaPessoaPublica ");
		consulta.concatenar(" FROM");
		consulta.concatenar("   SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublica ");
		consulta.concatenar("   JOIN acumulaPessoaPublica.pessoaPublica pessoaPublica ");
		consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar("   JOIN acumulaPessoaPublica.pessoaPublicaNomeada pessoaPublicaNomeada ");
		consulta.concatenar(" WHERE");
		consulta.concatenar("      entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.concatenar(" AND NOT EXISTS ( ");
		consulta.concatenar("   SELECT rescisao.idRescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar("   WHERE rescisao.pessoaPublica.idPessoaPublica = pessoaPublicaNomeada.idPessoaPublica");
		consulta.concatenar(" ) ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);

		return dao.buscar(consulta);
	}

	/**
	 * This returns every termination of one person in the session entity, newest first. The two
	 * validation methods use it and then re-sort it.
	 */
	public List<SrhRescisaoModel> getRescisoesIdPessoaPublica(Integer idPessoaPublica) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" SELECT ");
		consulta.concatenar("   rm ");
		consulta.concatenar(" FROM ");
		consulta.concatenar("   SrhRescisaoModel rm ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   rm.pessoaPublica.entidade.codEntidade = ? ");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND rm.pessoaPublica.idPessoaPublica = ? ");
		consulta.adicionarParametro(idPessoaPublica);
		consulta.concatenar(" ORDER BY rm.dtRescisao DESC ");

		return dao.search(SrhRescisaoModel.class, consulta);
	}

	/**
	 * It returns null when the category is missing or when the person is neither a with-bond nor a
	 * without-bond worker. The with-bond test comes first, so a person passing both gets
	 * RESCISCAO_DESLIGAMENTO.
	 */
	private TipoEnvioEsocialType recuperarTipoEnvio(SrhPessoaPublicaModel pessoaPublica) {

		if (pessoaPublica.getCategoriaTrabalhadorTabela1() == null) {
			return null;
		}

		if (EsocialUtils.ehTrabalhadorComVinculo(pessoaPublica)) {
			return TipoEnvioEsocialType.RESCISCAO_DESLIGAMENTO;
		} else if (EsocialUtils.ehTrabalhadorSemVinculo(pessoaPublica)) {
			return TipoEnvioEsocialType.RESCISCAO_TERMINO;
		} else {
			return null;
		}
	}

	/**
	 * The termination is reloaded through its own Conexao, which try-with-resources closes, via
	 * RescisaoEsocialBO.obterRescisao with SEGUNDA_FASE. A null result sends nothing. Every
	 * exception is printed and swallowed, so incluir and update never fail because of the send.
	 */
	public void enviarRescisaoEsocial(Integer idRescisao) {
		try (Conexao conexao = new Conexao(dao.getAuxSession())) {
			SrhRescisaoModel rescisao = RescisaoEsocialBO.obterRescisao(conexao, idRescisao,
					EsocialUtils.SEGUNDA_FASE);

			if (rescisao != null) {
				TipoEnvioEsocialType tipoEnvio = recuperarTipoEnvio(rescisao.getPessoaPublica());

				// This follows the same date and regime tree as the exclusion flow, but builds the
				// send DTO instead of the exclusion DTO.
				if (rescisao.getDtRescisao().before(EsocialUtils.TERCEIRA_FASE)) {
					instanciarDTORescisaoEnviarEsocial(rescisao, tipoEnvio);
				} else {
					if (TipoPessoaPublicaType.ESTAGIARIO.equals(rescisao.getPessoaPublica().getTipoPessoaPublica())) {
						instanciarDTORescisaoEnviarEsocial(rescisao, tipoEnvio);
					}

					if (ehPessoaPublicaRegimeTrabalhistaEstatutario(rescisao)) {
						instanciarDTORescisaoEnviarEsocial(rescisao, tipoEnvio);
					} else if (TipoEnvioEsocialType.RESCISCAO_TERMINO.equals(tipoEnvio)
							&& ehPessoaPublicaCLTENaoContribuinteIndividual(rescisao)) {
						instanciarDTORescisaoEnviarEsocial(rescisao, tipoEnvio);
					} else if (TipoEnvioEsocialType.RESCISCAO_DESLIGAMENTO.equals(tipoEnvio)
							&& motivoDesligamentoSemVerbasNoS2299(rescisao)) {
						instanciarDTORescisaoEnviarEsocial(rescisao, tipoEnvio);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * It returns false when the person, the regime or the category is missing. Otherwise it is
	 * true only for the CLT regime with a category code other than "721".
	 */
	private boolean ehPessoaPublicaCLTENaoContribuinteIndividual(SrhRescisaoModel rescisao) {
		if (rescisao.getPessoaPublica() == null) {
			return false;
		}

		if (rescisao.getPessoaPublica().getTpEsocialRegimeTrabalhista() == null) {
			return false;
		}

		if (rescisao.getPessoaPublica().getCategoriaTrabalhadorTabela1() == null) {
			return false;
		}

		return rescisao.getPessoaPublica().getTpEsocialRegimeTrabalhista().equals(TpEsocialRegimeTrabalhistaType.CLT)
				&& !rescisao.getPessoaPublica().getCategoriaTrabalhadorTabela1().getCodigo().equals("721");
	}

	/**
	 * It returns false when the person or the regime is missing, and true only for the ESTATUTARIO
	 * regime.
	 */
	private boolean ehPessoaPublicaRegimeTrabalhistaEstatutario(SrhRescisaoModel rescisao) {
		if (rescisao.getPessoaPublica() == null) {
			return false;
		}

		if (rescisao.getPessoaPublica().getTpEsocialRegimeTrabalhista() == null) {
			return false;
		}

		return rescisao.getPessoaPublica().getTpEsocialRegimeTrabalhista()
				.equals(TpEsocialRegimeTrabalhistaType.ESTATUTARIO);
	}

	/**
	 * This delegates so both eSocial flows read the same motive rule.
	 */
	private boolean motivoDesligamentoSemVerbasNoS2299(SrhRescisaoModel rescisao) {			
		return EsocialUtils.motivoDesligamentoSemVerbasNoS2299(rescisao);
	}

	/**
	 * instancia o dto de rescisão para envio ao esocial
	 */
	private void instanciarDTORescisaoEnviarEsocial(SrhRescisaoModel rescisao,
			TipoEnvioEsocialType tipoEnvio) {
		// When tipoEnvio is null the DTO is null too, and enviarDadosEsocial then skips the send.
		ObjetoBaseEnvioEsocial dto = instanciarDtoRescisao(tipoEnvio, rescisao);

		enviarDadosEsocial(tipoEnvio, dto, rescisao.getDtRescisao());
	}

	/**
	 * Instancia dto de rescisão para ser enviado ao esocial
	 */
	private ObjetoBaseEnvioEsocial instanciarDtoRescisao(TipoEnvioEsocialType tipoEnvio,
			SrhRescisaoModel rescisao) {

		// A with-bond termination maps to DesligamentoEnvioVO and a without-bond one to
		// IntegracaoTerminoDTO. Any other type yields null.
		if (TipoEnvioEsocialType.RESCISCAO_DESLIGAMENTO.equals(tipoEnvio)) {
			return new DesligamentoEnvioVO(rescisao);
		} else if (TipoEnvioEsocialType.RESCISCAO_TERMINO.equals(tipoEnvio)) {
			return new IntegracaoTerminoDTO(rescisao);
		} else {
			return null;
		}
	}

	/**
	 * Instancia dto de exclusao da rescisão para ser enviado ao esocial
	 */
	private ObjetoBaseEnvioEsocial instanciarDtoExclusaoRescisao(TipoEnvioEsocialType tipoEnvio,
			SrhRescisaoModel rescisao) {

		// This mirrors instanciarDtoRescisao with the two exclusion DTOs.
		if (TipoEnvioEsocialType.RESCISCAO_DESLIGAMENTO.equals(tipoEnvio)) {
			return new EsocialExclusaoDesligamentoDTO(rescisao);
		} else if (TipoEnvioEsocialType.RESCISCAO_TERMINO.equals(tipoEnvio)) {
			return new EsocialExclusaoTerminoDTO(rescisao);
		} else {
			return null;
		}
	}

	/**
	 * It sends only when the termination date is on or after SEGUNDA_FASE, written as equals or
	 * after, and both the type and the DTO are present. A new IntegracaoSrhEsocial is created for
	 * each send from the current session.
	 */
	private <T extends ObjetoBaseEnvioEsocial> void enviarDadosEsocial(TipoEnvioEsocialType tipoEnvio, T dto,
			java.util.Date dtRescisao) {
		if ((dtRescisao.equals(EsocialUtils.SEGUNDA_FASE) || dtRescisao.after(EsocialUtils.SEGUNDA_FASE))
				&& tipoEnvio != null && dto != null) {

			IntegracaoSrhEsocial integracaoSrhEsocial = new IntegracaoSrhEsocial(dao.getAuxSession());
			integracaoSrhEsocial.enviaDados(tipoEnvio, dto);
		}
	}

	/**
	 * This keeps the termination calculation check turned on by default.
	 */
	public EsMensagens validarDataLancamentoAteDataRescisao(Integer idPessoaPublica, java.util.Date dataLancamento,
			String descricaoLancamento) {

		return validarDataLancamentoAteDataRescisao(idPessoaPublica, dataLancamento, descricaoLancamento, true);
	}

	/**
	 * Only the earliest termination counts, and it yields no messages when either argument is
	 * null, the person has no terminations, or the earliest one has complementary terminations.
	 * After a reintegration a launch must fall on or after the financial date. Otherwise an
	 * executed calculation blocks any launch when checking is on, and if it does not, a launch
	 * dated after the termination is rejected.
	 */
	public EsMensagens validarDataLancamentoAteDataRescisao(Integer idPessoaPublica, java.util.Date dataLancamento,
			String descricaoLancamento, Boolean validarCalculoRescisao) {

		EsMensagens esMensagens = new EsMensagens();

		if (idPessoaPublica != null && dataLancamento != null) {

			List<SrhRescisaoModel> lista = getRescisoesIdPessoaPublica(idPessoaPublica);

			if (lista != null && lista.size() != 0) {
				// The list is sorted ascending by dtRescisao, so index 0 is the oldest
				// termination, not the newest one the query returned first.
				SrhRescisaoModel rescisao = Ordenador.ordenarAsc(lista, "dtRescisao").get(0);

				if (rescisao == null) {
					return esMensagens;
				}

				if (rescisao.getRescisoesComplementares() != null && rescisao.getRescisoesComplementares().size() > 0) {
					return esMensagens;
				}

				if (rescisao.getReintegracaoMatricula() != null) {

					// Both sides are set to midnight, so a launch on the financial date itself is
					// not before it and passes.
					if (TreatDate.ajustaHoraParaZeroHoras(dataLancamento).before(
							TreatDate.ajustaHoraParaZeroHoras(rescisao.getReintegracaoMatricula().getDataFinanceira()))) {
						esMensagens.adicionarNovoErro("Reintegração em "
								+ TreatDate.formatar(rescisao.getReintegracaoMatricula().getDataFinanceira()) + ". "
								+ descricaoLancamento + " permitida somente após esta data");
					}

				} else {
					dataLancamento = TreatDate.ajustaHoraParaZeroHoras(dataLancamento);
					java.util.Date dataRescisao = TreatDate.ajustaHoraParaZeroHoras(rescisao.getDtRescisao());
					// When the calculation was executed, the error appears whatever the launch
					// date. The date comparison in the next branch runs only when this one does
					// not match.
					if (validarCalculoRescisao && calculoDaRescisaojaExecutado((rescisao.getIdRescisao()))) {
						esMensagens.adicionarNovoErro("Rescisão em " + TreatDate.formatar(dataRescisao)
								+ ". Não é permitido inclusão/alteração após a rescisão já ter sido calculada");
					} else if (TreatDate.ajustaHoraParaZeroHoras(dataLancamento).after(
							TreatDate.ajustaHoraParaZeroHoras(dataRescisao))) {
						esMensagens.adicionarNovoErro("Rescisão em " + TreatDate.formatar(dataRescisao) + ". "
								+ descricaoLancamento + " permitida somente até a data da Rescisão");
					}
				}
			}
		}

		return esMensagens;
	}

	/**
	 * This applies to the earliest termination, with the same early returns as the method above.
	 * It adds an error only when the launch date is strictly before the termination date and a
	 * termination calculation was executed. The && evaluates the date test first, so the query
	 * runs only for earlier dates.
	 */
	public EsMensagens validarDataRescisaoAoExcluir(Integer idPessoaPublica, java.util.Date dataLancamento) {
		EsMensagens esMensagens = new EsMensagens();

		if (idPessoaPublica != null && dataLancamento != null) {

			List<SrhRescisaoModel> lista = getRescisoesIdPessoaPublica(idPessoaPublica);

			if (lista != null && lista.size() != 0) {
				SrhRescisaoModel rescisao = Ordenador.ordenarAsc(lista, "dtRescisao").get(0);

				if (rescisao == null) {
					return esMensagens;
				}

				if (rescisao.getRescisoesComplementares() != null && rescisao.getRescisoesComplementares().size() > 0) {
					return esMensagens;
				}

				if (TreatDate.ajustaHoraParaZeroHoras(dataLancamento).before(
						TreatDate.ajustaHoraParaZeroHoras(rescisao.getDtRescisao()))
						&& calculoDaRescisaojaExecutado((rescisao.getIdRescisao()))) {
					esMensagens.adicionarNovoErro("Rescisão em " + TreatDate.formatar(rescisao.getDtRescisao())
							+ ". Não é permitida a exclusão");
				}
			}
		}

		return esMensagens;
	}

	/**
	 * A null date uses the current competence, and any other date uses the competence containing
	 * it. It returns true when the person has an uncancelled MENSAL calculation in that
	 * competence.
	 */
	public boolean isCalculoMensalMatriculaExecutado(int idPessoaPublica, java.util.Date dataRescisao) {
		SrhCompetenciaModel competencia = null;

		if (dataRescisao == null) {
			competencia = new CompetenciaBO(dao).getCompetenciaAtual();
		} else {
			competencia = new CompetenciaBO(dao).getCompetencia(dataRescisao);
		}

		ConsultaComParametros consulta = new ConsultaComParametros(Number.class);
		consulta.concatenar(" SELECT COUNT(calc.idCalculo) FROM SrhCalculoModel calc");
		consulta.concatenar(" JOIN calc.execucao execucao ");
		consulta.concatenar(" JOIN calc.pessoaPublica pp");
		consulta.concatenar(" JOIN calc.competencia comp");
		consulta.concatenar(" WHERE comp.idCompetencia = :idCompetencia");
		consulta.concatenar(" AND pp.idPessoaPublica = :idPessoaPublica");
		consulta.concatenar(" AND calc.tpCalculo = :tpCalculo");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL");

		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("tpCalculo", TpCalculoType.MENSAL);

		Number quantidade = (Number) dao.buscarResultadoUnico(consulta);

		return quantidade.intValue() > 0;

	}

	/**
	 * This collects every act link of the person in the session entity. The inner joins drop links
	 * lacking an act or a movement type. Each block is appended in ascending start-date order, and
	 * the result is an empty string when there are none.
	 */
	public String obterObervacaoVinculoAtoMatricula(Integer idPessoaPublica) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhVinculoAtoMatriculaModel.class);

		consulta.concatenar(" SELECT vinculoAto FROM ");
		consulta.concatenar("   SrhVinculoAtoMatriculaModel vinculoAto");
		consulta.concatenar("     JOIN vinculoAto.pessoaPublica pessoaPublica");
		consulta.concatenar("     JOIN vinculoAto.entidade entidade");
		consulta.concatenar("     JOIN vinculoAto.atoMatricula atoMatricula ");
		consulta.concatenar("     JOIN vinculoAto.tipoMovimentoMatricula tipoMovimento  ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica");
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);

		List<SrhVinculoAtoMatriculaModel> lista = dao.buscar(consulta);
		String observacao = "";

		if (lista != null && lista.size() > 0) {
			for (SrhVinculoAtoMatriculaModel item : Ordenador.ordenarAsc(lista, "dataInicioVinculo")) {
				observacao += montarObservacaoVinculoAtoMatricula(item);
			}
		}
		return observacao;
	}

	/**
	 * It returns "" when the link type is null or NAO_ENUMERADO, so such links add nothing. Each
	 * line starts with CRLF. The start-date line is left out when that date is null, while a
	 * missing description or end date prints a placeholder.
	 */
	private String montarObservacaoVinculoAtoMatricula(SrhVinculoAtoMatriculaModel item) {
		String observacao = "";
		if (item.getTipoVinculo() != null
				&& !item.getTipoVinculo().equals(TpTipoVinculoAtoServidorType.NAO_ENUMERADO)) {
			observacao = "\r\nMatrícula pertence ao Tipo do Vinculo : " + item.getTipoVinculo().getDescription();

			if (!TreatNull.getString(item.getDescricaoVinculo()).isEmpty()) {
				observacao += "\r\nDescrição : " + item.getDescricaoVinculo();
			} else {
				observacao += "\r\nDescrição : Não informado";
			}

			if (item.getDataInicioVinculo() != null) {
				observacao += "\r\nData início: " + TreatDate.formatar(item.getDataInicioVinculo());
			}

			if (item.getDataFimVinculo() != null) {
				observacao += "\r\nData fim: " + TreatDate.formatar(item.getDataFimVinculo());
			} else {
				observacao += "\r\nData fim: Não informada";
			}
		}
		return observacao;
	}

	/**
	 * This returns an empty string when the person has no open eConsignado movement in the current
	 * competence. Otherwise it writes a header with instructions and then one line per contract,
	 * sorted by start competence.
	 */
	public String obterObervacaoVinculoEConsignado(Integer idPessoaPublica) {
		StringBuilder conteudo = new StringBuilder();

		SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

		List<SrhMovimentoEConsignadoModel> listMovimentoEConsignado = obterMovimentoEConsignadoMatricula(
				idPessoaPublica, competenciaAtual);

		if (listMovimentoEConsignado != null && listMovimentoEConsignado.size() > 0) {
			conteudo.append("A Matrícula contém lançamento de eConsignado em aberto\r\n");
			conteudo.append("1 - Encerre o(s) lançamento(s) que não são para Cálculo de Rescisão\r\n");
			conteudo.append("2 - Faça um lançamento para o Cálculo de Rescisão com o Saldo devido\r\n");
			conteudo.append("\r\n");
			for (SrhMovimentoEConsignadoModel movEconsignado : Ordenador.ordenarAsc(listMovimentoEConsignado,
					"competenciaInicio.competenciaComoUnicoInt")) {

				conteudo.append("Contrato: ");
				conteudo.append(movEconsignado.getNumeroContrato());
				conteudo.append(" - ");
				conteudo.append(obterPeriodoFormatado(movEconsignado));
				conteudo.append(" [");
				// This assumes every movement has a verba with a tpCalculo. The query's join on
				// verba guarantees the first but not the second.
				conteudo.append(movEconsignado.getVerba().getTpCalculo().getDescription());
				conteudo.append("]");
				conteudo.append("\r\n");
			}
		}
		return conteudo.toString();
	}

	/**
	 * This formats the span as MM/YYYY à MM/YYYY, padding the month on the left with zeros, so
	 * month 3 becomes "03".
	 */
	private String obterPeriodoFormatado(SrhMovimentoEConsignadoModel movEconsignado) {
		StringBuilder conteudo = new StringBuilder();
		conteudo.append(TreatString.ajustaTamanhoAEsquerda(movEconsignado.getCompetenciaInicio()
				.getNrMesCompetencia().toString(), 2, '0'));
		conteudo.append("/");
		conteudo.append(movEconsignado.getCompetenciaInicio().getNrAnoCompetencia());
		conteudo.append(" à ");
		conteudo.append(TreatString.ajustaTamanhoAEsquerda(movEconsignado.getCompetenciaFim()
				.getNrMesCompetencia().toString(), 2, '0'));
		conteudo.append("/");
		conteudo.append(movEconsignado.getCompetenciaFim().getNrAnoCompetencia());
		return conteudo.toString();
	}

	/**
	 * This finds movements of the person in the session entity whose competence range includes the
	 * given competence, leaving out verbas calculated as termination or complementary termination.
	 * The LEFT JOIN FETCH loads the launched values in the same query.
	 */
	private List<SrhMovimentoEConsignadoModel> obterMovimentoEConsignadoMatricula(Integer idPessoaPublica,
			SrhCompetenciaModel competenciaAtual) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhMovimentoEConsignadoModel.class);

		consulta.concatenar(" SELECT movimento FROM SrhMovimentoEConsignadoModel movimento ");
		consulta.concatenar(" JOIN movimento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN movimento.verba verba ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");

		consulta.concatenar(" LEFT JOIN FETCH movimento.setListaValorLancado ");

		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Competences are compared as year*100+month, so year 2000 and month 3 give 200003. That
		// value sorts after any month of earlier years and before month 4 of the same year, which
		// makes BETWEEN work across year boundaries.
		consulta.concatenar(" AND :competencia BETWEEN (movimento.competenciaInicio.nrAnoCompetencia * 100 "
				+ "+ movimento.competenciaInicio.nrMesCompetencia) "
				+ "AND (movimento.competenciaFim.nrAnoCompetencia * 100 "
				+ "+ movimento.competenciaFim.nrMesCompetencia) ");
		consulta.concatenar(" AND verba.tpCalculo NOT IN(:tpCalculoRescisao, :tpCalculoRescisaoComplementar) ");
		consulta.concatenar(" AND movimento.pessoaPublica.idPessoaPublica = :idPessoaPublica");

		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// This value must be encoded the same way as the range in the query, year times 100 plus
		// the month.
		consulta.adicionarParametro(
				"competencia",
				(competenciaAtual.getNrAnoCompetencia() * 100 + competenciaAtual.getNrMesCompetencia()));
		consulta.adicionarParametro("tpCalculoRescisao", TpCalculoType.RESCISAO);
		consulta.adicionarParametro("tpCalculoRescisaoComplementar", TpCalculoType.RESCISAO_COMPLEMENTAR);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);

		return dao.buscar(consulta);
	}
}
