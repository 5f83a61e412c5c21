/*
 * Maintains the rules that redirect a verba, together with an origin budget classification
 * (unidade, função, subfunção, programa, projeto/atividade, fonte de recurso, grupo fonte padrão),
 * to a destination classification over a range of competências. Listing runs a count query and a
 * page query that share one filter, both limited to the session's entity, and wraps the results in
 * view objects. Saving runs validarGravar before montarEntidadeComAlteracoesDaTela, and writes
 * inside a transaction only when validation left no errors. Every query and transaction goes
 * through the one DaoBase given to the constructor, and the class also answers the
 * project/activity autocomplete as JSON.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.verbafuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.business.ProjetoAtividadeBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.views.SrhProjetoAtividadeModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RedirecionamentoPorVerbaFuncionalProgramaticaControlador {

	/**
	 * Single data access object for all finds, searches, transactions and the session's entity
	 * code; the controller holds no other state, so each call works only from its form argument
	 * and the database.
	 */
	private DaoBase dao;

	public RedirecionamentoPorVerbaFuncionalProgramaticaControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * A null form means a first visit: a new form is created and filtered by the current
	 * competência's year, so the first listing shows only rules starting in that year. Each model
	 * on the returned page becomes a view object, and the total comes from the separate count
	 * query rather than from the page size.
	 */
	public RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario listar(RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario formulario,
			Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportacao) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario();
			SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
			formulario.setExercicio(competencia.getNrAnoCompetencia());
		}

		Paginacao<SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel> paginacaoModel = buscarListagemPaginada(formulario, numeroDaPagina, tamanhoDaPagina, exportacao);

		List<RedirecionamentoPorVerbaFuncionalProgramaticaModelView> mvs = new ArrayList<RedirecionamentoPorVerbaFuncionalProgramaticaModelView>();

		for (SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel model : paginacaoModel.getRegistros()) {
			mvs.add(new RedirecionamentoPorVerbaFuncionalProgramaticaModelView(model));
		}

		// The stored total is the count of every matching row, not just this page, so the screen
		// can compute its number of pages.
		formulario.setPaginacao(new Paginacao(mvs, paginacaoModel.getQuantidadeTotal()));

		return formulario;
	}

	/**
	 * With an id, the rule is reloaded from the database and replaces whatever the form held.
	 * Without one, the form is prepared for a new rule with both start and end years set to the
	 * current competência's year. That branch calls setAno on the form's own view object, so the
	 * form is expected to already carry one.
	 */
	public RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario editar(RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario formulario) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario();
		}

		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorVerbaFuncionalProgramatica() != null) {
			SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel model = (SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel) dao.find(SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel.class,
					formulario.getRedirecionamento().getIdRedirecionamentoPorVerbaFuncionalProgramatica());
			formulario.setRedirecionamento(new RedirecionamentoPorVerbaFuncionalProgramaticaModelView(model));
		} else {
			CompetenciaBO competenciaBO = new CompetenciaBO(dao);
			SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
			formulario.getRedirecionamento().getCompetenciaInicio().setAno(competenciaAtual.getNrAnoCompetencia());
			formulario.getRedirecionamento().getCompetenciaFim().setAno(competenciaAtual.getNrAnoCompetencia());
		}

		return formulario;
	}

	/**
	 * Messages from validarGravar decide everything: with any error the form comes back unchanged
	 * and nothing is written. A null id means insert, otherwise update, and the entity manager is
	 * cleared only after a successful commit.
	 */
	public RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario gravar(RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario formulario) {
		formulario = validarGravar(formulario);

		if (!formulario.getEsMensagens().contemErro()) {
			RedirecionamentoPorVerbaFuncionalProgramaticaModelView parametrosDaTela = formulario.getRedirecionamento();

			SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel redirecionamento = montarEntidadeComAlteracoesDaTela(parametrosDaTela);

			dao.beginTransaction();

			try {
				if (redirecionamento.getIdRedirecionamentoPorVerbaFuncionalProgramatica() == null) {
					dao.insert(redirecionamento);
				} else {
					dao.update(redirecionamento);
				}

				dao.commitTransaction();
				dao.clearEntityManager();

				formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
			} catch (Exception e) {
				dao.rollbackTransaction();
				formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar gravar");
			}
		}

		return formulario;
	}

	/**
	 * Builds the entity to persist. For an existing id it loads the stored rule and then
	 * overwrites every association from the screen. Most associations are new instances that carry
	 * only their id, but função and subfunção are found by their composite key (code plus
	 * exercício), and the competências are resolved through CompetenciaBO from the screen's year
	 * and month values.
	 */
	private SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel montarEntidadeComAlteracoesDaTela(RedirecionamentoPorVerbaFuncionalProgramaticaModelView parametrosDaTela) {
		SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel redirecionamento = null;

		if (parametrosDaTela.getIdRedirecionamentoPorVerbaFuncionalProgramatica() == null) {
			redirecionamento = new SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel();
		} else {
			redirecionamento = (SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel) dao.find(SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel.class, parametrosDaTela.getIdRedirecionamentoPorVerbaFuncionalProgramatica());
		}

		SrhVerbaModel verba = new SrhVerbaModel();
		verba.setIdVerba(parametrosDaTela.getIdVerba());
		redirecionamento.setVerba(verba);

		// Both competências are looked up here instead of being built from an id, because the
		// screen holds them as competência values and not as keys.
		CompetenciaBO competenciaBO = new CompetenciaBO(dao);
		SrhCompetenciaModel competenciaInicio = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaInicio());
		redirecionamento.setCompetenciaInicio(competenciaInicio);

		SrhCompetenciaModel competenciaFim = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaFim());
		redirecionamento.setCompetenciaFim(competenciaFim);

		Scp55UnidadeModel deUnidade = new Scp55UnidadeModel();
		deUnidade.setIdUnidade(parametrosDaTela.getDeIdUnidade());
		redirecionamento.setDeUnidade(deUnidade);

		FuncaoModel.PK deFuncaoPk = new FuncaoModel.PK();
		deFuncaoPk.setCodFuncao(parametrosDaTela.getDeCodFuncao());
		deFuncaoPk.setExercicio(parametrosDaTela.getDeExercicioFuncao());

		FuncaoModel deFuncao = (FuncaoModel) dao.find(FuncaoModel.class, deFuncaoPk);
		redirecionamento.setDeFuncao(deFuncao);

		SubFuncaoModel.PK deSubFuncaoPk = new SubFuncaoModel.PK();
		deSubFuncaoPk.setCodFuncao(parametrosDaTela.getDeCodSubFuncao());
		deSubFuncaoPk.setExercicio(parametrosDaTela.getDeExercicioSubFuncao());

		SubFuncaoModel deSubFuncao = (SubFuncaoModel) dao.find(SubFuncaoModel.class, deSubFuncaoPk);
		redirecionamento.setDeSubFuncao(deSubFuncao);

		Scp55PpaProgramaModel dePrograma = new Scp55PpaProgramaModel();
		dePrograma.setIdPpaPrograma(parametrosDaTela.getDeIdPpaPrograma());
		redirecionamento.setDePrograma(dePrograma);

		Scp55ProjetoAtividadeModel deProjetoAtividade = new Scp55ProjetoAtividadeModel();
		deProjetoAtividade.setIdProjetoAtividade(parametrosDaTela.getDeIdProjetoAtividade());
		redirecionamento.setDeProjetoAtividade(deProjetoAtividade);

		Scp55FonteRecursoModel deFonteRecurso = new Scp55FonteRecursoModel();
		deFonteRecurso.setIdFonteRecurso(parametrosDaTela.getDeIdFonteRecurso());
		redirecionamento.setDeFonteRecurso(deFonteRecurso);

		Scp55TcePrGrupoFontePadraoModel deGrupoFontePadrao = new Scp55TcePrGrupoFontePadraoModel();
		deGrupoFontePadrao.setIdGrupoFontePadrao(parametrosDaTela.getDeIdGrupoFontePadrao());
		redirecionamento.setDeGrupoFontePadrao(deGrupoFontePadrao);

		Scp55UnidadeModel paraUnidade = new Scp55UnidadeModel();
		paraUnidade.setIdUnidade(parametrosDaTela.getParaIdUnidade());
		redirecionamento.setParaUnidade(paraUnidade);

		FuncaoModel.PK paraFuncaoPk = new FuncaoModel.PK();
		paraFuncaoPk.setCodFuncao(parametrosDaTela.getParaCodFuncao());
		paraFuncaoPk.setExercicio(parametrosDaTela.getParaExercicioFuncao());

		FuncaoModel paraFuncao = (FuncaoModel) dao.find(FuncaoModel.class, paraFuncaoPk);
		redirecionamento.setParaFuncao(paraFuncao);

		SubFuncaoModel.PK paraSubFuncaoPk = new SubFuncaoModel.PK();
		paraSubFuncaoPk.setCodFuncao(parametrosDaTela.getParaCodSubFuncao());
		paraSubFuncaoPk.setExercicio(parametrosDaTela.getParaExercicioSubFuncao());

		SubFuncaoModel paraSubFuncao = (SubFuncaoModel) dao.find(SubFuncaoModel.class, paraSubFuncaoPk);
		redirecionamento.setParaSubFuncao(paraSubFuncao);

		Scp55PpaProgramaModel paraPrograma = new Scp55PpaProgramaModel();
		paraPrograma.setIdPpaPrograma(parametrosDaTela.getParaIdPpaPrograma());
		redirecionamento.setParaPrograma(paraPrograma);

		Scp55ProjetoAtividadeModel paraProjetoAtividade = new Scp55ProjetoAtividadeModel();
		paraProjetoAtividade.setIdProjetoAtividade(parametrosDaTela.getParaIdProjetoAtividade());
		redirecionamento.setParaProjetoAtividade(paraProjetoAtividade);

		Scp55FonteRecursoModel paraFonteRecurso = new Scp55FonteRecursoModel();
		paraFonteRecurso.setIdFonteRecurso(parametrosDaTela.getParaIdFonteRecurso());
		redirecionamento.setParaFonteRecurso(paraFonteRecurso);

		Scp55TcePrGrupoFontePadraoModel paraGrupoFontePadrao = new Scp55TcePrGrupoFontePadraoModel();
		paraGrupoFontePadrao.setIdGrupoFontePadrao(parametrosDaTela.getParaIdGrupoFontePadrao());
		redirecionamento.setParaGrupoFontePadrao(paraGrupoFontePadrao);

		return redirecionamento;
	}

	/**
	 * Collects every problem in the form's messages instead of stopping at the first, so the user
	 * sees all missing fields together. The origin and destination unidade, função, subfunção and
	 * programa are not checked here.
	 */
	private RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario validarGravar(RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario formulario) {

		EsMensagens esMensagens = formulario.getEsMensagens();
		RedirecionamentoPorVerbaFuncionalProgramaticaModelView redirecionamento = formulario.getRedirecionamento();

		if (redirecionamento.getIdVerba() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Verba");
		}

		// Both competências must be well formed before they are compared. Otherwise one combined
		// message is added, and the ordering and existence checks are skipped.
		if (!(redirecionamento.getCompetenciaInicio().ehCompetenciaValida() && redirecionamento.getCompetenciaFim().ehCompetenciaValida())) {
			esMensagens.adicionarNovoErroNaoNulo("Competencia Início e fim");
		} else {
			// Compares each competência as a single integer, so a start whose integer is greater
			// than the end's is rejected; equal values pass, which allows a one-competência range.
			if (redirecionamento.getCompetenciaInicio().getCompetenciaComoUnicoInt() > redirecionamento.getCompetenciaFim().getCompetenciaComoUnicoInt()) {
				esMensagens.adicionarNovoErro("Competência início deve ser menor ou igual a competência fim");
			} else {
				CompetenciaBO competenciaBO = new CompetenciaBO(dao);

				// Each end is checked on its own, so a range with neither competência registered
				// yields two messages, each naming its competência in words.
				if (!competenciaBO.isExisteCompetencia(redirecionamento.getCompetenciaInicio())) {
					esMensagens.adicionarNovoErro("A competência não existe: " + redirecionamento.getCompetenciaInicio().porExtenso());
				}

				if (!competenciaBO.isExisteCompetencia(redirecionamento.getCompetenciaFim())) {
					esMensagens.adicionarNovoErro("A competência não existe: " + redirecionamento.getCompetenciaFim().porExtenso());
				}
			}
		}

		if (redirecionamento.getDeIdProjetoAtividade() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Origem - Projeto/Atividade");
		}

		if (redirecionamento.getDeIdFonteRecurso() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Origem - Fonte Recurso");
		}

		if (redirecionamento.getDeIdGrupoFontePadrao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Origem - Grupo Fonte Padrão");
		}

		if (redirecionamento.getParaIdProjetoAtividade() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Destino - Projeto/Atividade");
		}

		if (redirecionamento.getParaIdFonteRecurso() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Destino - Fonte Recurso");
		}

		if (redirecionamento.getParaIdGrupoFontePadrao() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Destino - Grupo Fonte Padrão");
		}

		// The database check for a conflicting rule runs only when every earlier check passed, so
		// it never queries with missing ids or an invalid period.
		if (!esMensagens.contemErro() && jaExisteLevandoPeriodoEmConsideracao(redirecionamento)) {
			esMensagens.adicionarNovoErro("Já existe um redirecionamento com estes dados origem");
		}

		return formulario;
	}

	/**
	 * Looks for another rule with the same verba and the same origin in every field; destination
	 * fields play no part in the match. The query does not filter by period. Each match is tested
	 * in memory against every competência selected on the screen, and the first overlap returns
	 * true. Two rules with identical origins are therefore allowed when their periods share no
	 * competência.
	 */
	private boolean jaExisteLevandoPeriodoEmConsideracao(RedirecionamentoPorVerbaFuncionalProgramaticaModelView parametrosDaTela) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT redirecionamento ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel redirecionamento ");
		consulta.concatenar(" JOIN redirecionamento.competenciaInicio competenciaInicio ");
		consulta.concatenar(" JOIN redirecionamento.competenciaFim competenciaFim ");
		consulta.concatenar(" JOIN redirecionamento.verba verba ");
		consulta.concatenar(" JOIN redirecionamento.deFuncao deFuncao ");
		consulta.concatenar(" JOIN redirecionamento.deSubFuncao deSubFuncao ");

		consulta.concatenar(" WHERE verba.idVerba = ? ");
		consulta.adicionarParametro(parametrosDaTela.getIdVerba());

		consulta.concatenar(" AND redirecionamento.deUnidade.idUnidade = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeIdUnidade());

		consulta.concatenar(" AND deFuncao.pk.codFuncao = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeCodFuncao());

		consulta.concatenar(" AND deFuncao.pk.exercicio = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeExercicioFuncao());

		consulta.concatenar(" AND deSubFuncao.pk.codSubFuncao = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeCodSubFuncao());

		consulta.concatenar(" AND deSubFuncao.pk.exercicio = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeExercicioSubFuncao());

		consulta.concatenar(" AND redirecionamento.dePrograma.idPpaPrograma = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeIdPpaPrograma());

		consulta.concatenar(" AND redirecionamento.deProjetoAtividade.idProjetoAtividade = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeIdProjetoAtividade());

		consulta.concatenar(" AND redirecionamento.deFonteRecurso.idFonteRecurso = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeIdFonteRecurso());

		consulta.concatenar(" AND redirecionamento.deGrupoFontePadrao.idGrupoFontePadrao = ? ");
		consulta.adicionarParametro(parametrosDaTela.getDeIdGrupoFontePadrao());

		// When editing, the rule being saved is excluded so that it is not reported as conflicting
		// with itself.
		if (parametrosDaTela.getIdRedirecionamentoPorVerbaFuncionalProgramatica() != null) {
			consulta.concatenar(" AND redirecionamento.idRedirecionamentoPorVerbaFuncionalProgramatica <> ? ");
			consulta.adicionarParametro(parametrosDaTela.getIdRedirecionamentoPorVerbaFuncionalProgramatica());
		}

		// With no rows the loops do not run and the method returns false.
		List<SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel> redirecionamentos = dao.search(SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel.class, consulta);

		for (SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel redirecionamento : redirecionamentos) {

			for (Competencia competenciaSelecionada : parametrosDaTela.getCompetenciasSelecionadas()) {
				if (redirecionamento.seAplicaACompetencia(competenciaSelecionada)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Runs two queries with the same joins and filter: COUNT with plain joins for the total, then
	 * the rows with JOIN FETCH so verba, entidade and both projeto/atividade objects arrive in the
	 * same query that builds the view objects. Each query gets its own filter object from
	 * definirFiltro, and the rows are ordered by verba number.
	 */
	private Paginacao<SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel> buscarListagemPaginada(RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario formulario,
			Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportacao) {
		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT COUNT(r) ");
		count.concatenar(" FROM SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel r ");
		count.concatenar(" JOIN r.verba verba ");
		count.concatenar(" JOIN verba.entidade entidade ");
		count.concatenar(" JOIN r.deProjetoAtividade deProjetoAtividade ");
		count.concatenar(" JOIN r.paraProjetoAtividade paraProjetoAtividade ");
		count.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		count.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		count.concatenar(definirFiltro(formulario));

		Number quantidade = (Number) dao.buscarResultadoUnico(count);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel.class);
		consulta.concatenar(" SELECT r ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel r ");
		consulta.concatenar(" JOIN FETCH r.verba verba ");
		consulta.concatenar(" JOIN FETCH verba.entidade entidade ");
		consulta.concatenar(" JOIN FETCH r.deProjetoAtividade deProjetoAtividade ");
		consulta.concatenar(" JOIN FETCH r.paraProjetoAtividade paraProjetoAtividade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(definirFiltro(formulario));
		consulta.concatenar(" ORDER BY verba.nrVerba ");

		// A null exportacao counts as false. Only an explicit true ignores page number and size
		// and returns every matching row, while the total still comes from the count query.
		if ((exportacao != null) && exportacao.booleanValue()) {
			return new Paginacao(dao.buscar(consulta), quantidade.intValue());
		}

		return new Paginacao(dao.buscarPaginada(consulta, numeroDaPagina, tamanhoDaPagina), quantidade.intValue());
	}

	/**
	 * Each filter adds an AND clause with named parameters and relies on the aliases r, verba,
	 * deProjetoAtividade and paraProjetoAtividade that both callers declare. When no filter is
	 * set, nothing is appended and only the entity restriction applies.
	 */
	private ConsultaComParametros definirFiltro(RedirecionamentoPorVerbaFuncionalProgramaticaListagemFormulario formulario) {
		ConsultaComParametros filtro = new ConsultaComParametros();

		if (formulario.getFiltroVerba() != null) {
			filtro.concatenar(" AND verba.nrVerba = :nrVerba ");
			filtro.adicionarParametro("nrVerba", formulario.getFiltroVerba());
		}

		// The year filter looks only at the start competência, so a rule starting in one year and
		// ending in the next appears only under its start year.
		if (formulario.getExercicio() != null) {
			filtro.concatenar(" AND r.competenciaInicio.nrAnoCompetencia = :exercicio ");
			filtro.adicionarParametro("exercicio", formulario.getExercicio());
		}

		// The filter is enabled by the id, but it matches on tipo and ordem read from the
		// identification string: the single character at index 19 and the two characters at
		// indexes 21 and 22. A string shorter than 23 characters, or non-digits at those
		// positions, makes substring or parseInt throw.
		if (formulario.getIdProjetoAtividade() != null) {
			Integer tipo = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(19, 20));
			Integer ordem = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(21, 23));

			// A rule matches when either its origin or its destination projeto/atividade has this
			// tipo and ordem.
			filtro.concatenar(" AND ( ");
			filtro.concatenar("       (deProjetoAtividade.tipo = :tipo AND deProjetoAtividade.ordem = :ordem) ");
			filtro.concatenar("       OR ");
			filtro.concatenar("       (paraProjetoAtividade.tipo = :tipo AND paraProjetoAtividade.ordem = :ordem) ");
			filtro.concatenar(" ) ");
			filtro.adicionarParametro("tipo", tipo);
			filtro.adicionarParametro("ordem", ordem);
		}

		return filtro;
	}

	/**
	 * Loads the rule by id and puts its view into the form before deleting, so the screen still
	 * shows the removed record together with the success message. Without an id nothing is deleted
	 * and no message is added, and a failure is rolled back and reported as a generic error.
	 */
	public RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario excluir(RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario formulario) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorVerbaFuncionalProgramaticaEdicaoFormulario();
		}

		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorVerbaFuncionalProgramatica() != null) {
			SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel model = (SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel) dao.find(SrhRedirecionamentoPorVerbaFuncionalProgramaticaModel.class,
					formulario.getRedirecionamento().getIdRedirecionamentoPorVerbaFuncionalProgramatica());
			formulario.setRedirecionamento(new RedirecionamentoPorVerbaFuncionalProgramaticaModelView(model));

			dao.beginTransaction();

			try {
				dao.delete(model);
				dao.commitTransaction();

				formulario.getEsMensagens().adicionarNovoSucessoExclusao();
			} catch (Exception e) {
				dao.rollbackTransaction();
				formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar excluir");
			}
		}

		return formulario;
	}

	/**
	 * Text that parses as an integer is treated as a tipo/ordem code and the name text is dropped,
	 * so the search uses exactly one criterion. For example "1005" searches by code 1005 only,
	 * while "1005a" or "Saúde" searches by name. A null text also gives a null code, because
	 * Integer.valueOf throws NumberFormatException on null.
	 */
	public String obterProjetoAtividadeParaAutoCompleteAsJson(String texto, Integer exercicio) {

		Integer tipoOrdem = obterTipoEOrdemConsulta(texto);
		if (tipoOrdem != null) {
			texto = null;
		}
		List<SrhProjetoAtividadeModelView> listaProjetosAtividades = new ProjetoAtividadeBO(dao).obterProjetoAtividadePorNomeOuTipoOrdem(exercicio, texto, tipoOrdem);

		if (listaProjetosAtividades != null && !listaProjetosAtividades.isEmpty()) {
			StringBuilder json = new StringBuilder();
			json.append("{\"jsonObject\": [");

			// Writes each item's JSON separated by commas, with none after the last; two items A
			// and B give {"jsonObject": [A,B]}.
			Iterator<SrhProjetoAtividadeModelView> iterator = listaProjetosAtividades.iterator();
			while (iterator.hasNext()) {
				json.append(iterator.next().toJSON());
				if (iterator.hasNext()) {
					json.append(",");
				}
			}

			json.append("]}");
			return json.toString();
		}

		// Reached for both a null and an empty result.
		return retornaListaVazia();
	}

	private Integer obterTipoEOrdemConsulta(String texto) {
		try {
			return Integer.valueOf(texto);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Returns an array holding one empty object, {"jsonObject": [{}]}, not an empty array. A
	 * consumer reading this response will therefore see one element with no fields whenever no
	 * match was found.
	 */
	private String retornaListaVazia() {
		StringBuilder json = new StringBuilder();
		json.append("{\"jsonObject\": [");
		json.append("{");
		json.append("}");
		json.append("]}");
		return json.toString();
	}

}
