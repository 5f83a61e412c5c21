/*
 * Manages redirection records that tie a calculation type and an origin set of unit, function,
 * sub-function, program, project/activity, resource source and source group to a destination set.
 * It covers loading, deleting, saving and paged listing, plus a JSON autocomplete for
 * projects/activities. Saving runs validarGravar first, then montarEntidadeComAlteracoesDaTela,
 * then an insert or update in one transaction. Every redirection query here is limited to the
 * entity code of the DAO's session, so records of other entities act as missing. The single dao
 * field carries that session and the transaction state for every method.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculofuncionalprogramatica;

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
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RedirecionamentoPorTipoCalculoFuncionalProgramaticaControlador {
	
	/**
	 * Shared by all methods and handed to CompetenciaBO and ProjetoAtividadeBO; its session
	 * supplies the entity code and entity used to scope and stamp records.
	 */
	private DaoBase dao;

	public RedirecionamentoPorTipoCalculoFuncionalProgramaticaControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Either refreshes an existing record from the database or prepares a new one, and returns the
	 * same form object with its view replaced or filled. Errors go into the form's messages
	 * instead of being thrown.
	 */
	public RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario editar(RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario formulario) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario();
		}

		// A record counts as existing only when the view carries an id;
		// buscarRedirecionamentoDaEntidade also requires it to belong to the session's entity.
		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() != null) {
			SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel model = buscarRedirecionamentoDaEntidade(formulario.getRedirecionamento());
			if (model == null) {
				formulario.getEsMensagens().adicionarNovoErro("Redirecionamento não encontrado");
				return formulario;
			}
			// The view is rebuilt from the stored model, so the screen shows persisted values
			// rather than whatever was submitted.
			formulario.setRedirecionamento(new RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView(model));
		}
		else {
			// New record branch: it dereferences getRedirecionamento() and its start and end
			// competencies, so the form must already hold a view with those objects. Both bounds
			// default to the current competence, giving a one-month period.
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

			formulario.getRedirecionamento().getCompetenciaInicio().setMes(competenciaAtual.getNrMesCompetencia());
			formulario.getRedirecionamento().getCompetenciaInicio().setAno(competenciaAtual.getNrAnoCompetencia());

			formulario.getRedirecionamento().getCompetenciaFim().setMes(competenciaAtual.getNrMesCompetencia());
			formulario.getRedirecionamento().getCompetenciaFim().setAno(competenciaAtual.getNrAnoCompetencia());
		}
		return formulario;
	}
	
	/**
	 * Deletes only a record found in the session's entity. A form without an id comes back
	 * unchanged and with no message.
	 */
	public RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario excluir(RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario formulario) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario();
		}

		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() != null) {
			SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel model = buscarRedirecionamentoDaEntidade(formulario.getRedirecionamento());
			if (model == null) {
				formulario.getEsMensagens().adicionarNovoErro("Redirecionamento não encontrado");
				return formulario;
			}
			// The view is filled from the stored model before deletion, so after success the
			// screen still shows the removed record's data.
			formulario.setRedirecionamento(new RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView(model));
			
			// Delete and commit share one transaction; any exception rolls it back and reports a
			// generic error instead of propagating.
			dao.beginTransaction();
			try {
				dao.delete(model);
				dao.commitTransaction();
			
				formulario.getEsMensagens().adicionarNovoSucessoExclusao();
			} catch (Exception e) {
				e.printStackTrace();
				dao.rollbackTransaction();
				formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar excluir");
			}
		}
		return formulario;
	}

	/**
	 * Validation fills the form's messages, and persistence runs only when none of them is an
	 * error. A null id on the built entity selects insert, otherwise update.
	 */
	public RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario gravar(RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario formulario) {
		formulario = validarGravar(formulario);
		if (formulario.getEsMensagens().contemErro() == false) {
			RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView parametrosDaTela = formulario.getRedirecionamento();
			SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel redirecionamento = montarEntidadeComAlteracoesDaTela(parametrosDaTela);

			dao.beginTransaction();
			try {
				if (redirecionamento.getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() == null) {
					dao.insert(redirecionamento);
					formulario.getEsMensagens().adicionarNovoSucessoInsercao();
				}
				else {
					dao.update(redirecionamento);
					formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
				}
				dao.commitTransaction();
				// Runs only after a successful commit; on failure control jumps to the catch,
				// which rolls back instead.
				dao.clearEntityManager();
			} catch (Exception e) {
				e.printStackTrace();
				dao.rollbackTransaction();
				formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar gravar");
			}
		}
		return formulario;
	}

	/**
	 * A null form gets a default filter on the current competence's year. A supplied form keeps
	 * its own exercise, so a null exercise there means no year filter.
	 */
	public RedirecionamentoPorTipoCalculoFuncionalProgramaticaListagemFormulario listar(RedirecionamentoPorTipoCalculoFuncionalProgramaticaListagemFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportacao) {

		if (formulario == null) {
			formulario = new RedirecionamentoPorTipoCalculoFuncionalProgramaticaListagemFormulario();

			// Por padrao, filtra pelo exercicio atual
			SrhCompetenciaModel competencia = new CompetenciaBO(this.dao).getCompetenciaAtual();
			formulario.setExercicio(competencia.getNrAnoCompetencia());
		}


		Paginacao<SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel> paginacaoModel = buscarListagemPaginada(formulario, numeroDaPagina, tamanhoDaPagina, exportacao);
		List<RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView> mvs = new ArrayList<>();
		// Each model of the page is wrapped in a view, and the total from the count query is kept
		// so the pager can show the full size.
		for (SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel model : paginacaoModel.getRegistros()) {
			mvs.add(new RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView(model));
		}

		formulario.setPaginacao(new Paginacao<RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView>(mvs, paginacaoModel.getQuantidadeTotal()));

		return formulario;
	}

	/**
	 * Runs a count query and a select with the same joins and filter, so the total matches the
	 * rows the filter can return. The select uses JOIN FETCH for both project/activity ends, while
	 * the count cannot fetch and uses plain joins. Both need the aliases deProjetoAtividade and
	 * paraProjetoAtividade because definirFiltro refers to them.
	 */
	private Paginacao<SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel> buscarListagemPaginada(RedirecionamentoPorTipoCalculoFuncionalProgramaticaListagemFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportacao) {

		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT COUNT(redirecionamento) ");
		count.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel redirecionamento ");
		count.concatenar(" JOIN redirecionamento.entidade entidade ");
		count.concatenar(" JOIN redirecionamento.deProjetoAtividade deProjetoAtividade ");
		count.concatenar(" JOIN redirecionamento.paraProjetoAtividade paraProjetoAtividade ");
		count.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		count.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// definirFiltro is called once per query so each query gets its own fragment with its own
		// named parameters.
		count.concatenar(definirFiltro(formulario));
		// The count comes back as a Number and is narrowed with intValue() for the Paginacao.
		Number quantidade = (Number) dao.buscarResultadoUnico(count);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel.class);
		consulta.concatenar(" SELECT redirecionamento ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel redirecionamento ");
		consulta.concatenar(" JOIN redirecionamento.entidade entidade ");
		consulta.concatenar(" JOIN FETCH redirecionamento.deProjetoAtividade deProjetoAtividade ");
		consulta.concatenar(" JOIN FETCH redirecionamento.paraProjetoAtividade paraProjetoAtividade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(definirFiltro(formulario));
		// Ordering is added only to the select, since a count needs none.
		consulta.concatenar(" ORDER BY redirecionamento.tpCalculo ");

		// Export returns every matching row in one list, ignoring page number and size; otherwise
		// only the requested page is fetched.
		if (exportacao != null && exportacao == true) {
			return new Paginacao<SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel>(dao.buscar(consulta), quantidade.intValue());
		}
		else {
			return new Paginacao<SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel>(dao.buscarPaginada(consulta, numeroDaPagina, tamanhoDaPagina), quantidade.intValue());
		}
	}

	/**
	 * Builds only AND clauses with named parameters, to be appended after a WHERE that already
	 * exists. With every filter field null it yields an empty fragment.
	 */
	private ConsultaComParametros definirFiltro(RedirecionamentoPorTipoCalculoFuncionalProgramaticaListagemFormulario formulario) {
		ConsultaComParametros filtro = new ConsultaComParametros();

		if (formulario.getFiltroPorTpCalculo() != null) {
			filtro.concatenar(" AND redirecionamento.tpCalculo = :tpCalculo ");
			filtro.adicionarParametro("tpCalculo", formulario.getFiltroPorTpCalculo());
		}
		if (formulario.getExercicio() != null) {
			// The exercise filter matches on the start competence's year only, so a record
			// starting in an earlier year is left out even if it ends in the filtered year.
			filtro.concatenar(" AND redirecionamento.competenciaInicio.nrAnoCompetencia = :exercicio ");
			filtro.adicionarParametro("exercicio", formulario.getExercicio());
		}

		// Presence is tested on getIdProjetoAtividade, but tipo and ordem come from fixed
		// positions of getIdentificaoProjetoAtividade. The character at index 19 becomes tipo and
		// the two at indexes 21–22 become ordem. A string with '1' there and "05" there gives tipo
		// 1 and ordem 5. A shorter string throws StringIndexOutOfBoundsException, and non-digits
		// throw NumberFormatException.
		if (formulario.getIdProjetoAtividade() != null) {
			Integer tipo = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(19, 20));
			Integer ordem = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(21, 23));
			// The OR matches records whose origin or destination project/activity has that tipo
			// and ordem.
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
	 * Returns the first record with the view's id inside the session's entity, or null when the
	 * list is null or empty. editar, excluir, validarGravar and montarEntidadeComAlteracoesDaTela
	 * all rely on it.
	 */
	private SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel buscarRedirecionamentoDaEntidade(RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView parametrosDaTela) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel.class);
		consulta.concatenar(" SELECT redirecionamento ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel redirecionamento ");
		consulta.concatenar(" JOIN redirecionamento.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND redirecionamento.idRedirecionamentoPorTipoCalculoFuncionalProgramatica = :idRedirecionamento ");
		consulta.adicionarParametro("idRedirecionamento", parametrosDaTela.getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica());
		List<SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel> encontrados = dao.buscar(consulta);
		if (encontrados == null || encontrados.isEmpty()) {
			return null;
		}
		return encontrados.get(0);
	}
	
	/**
	 * Reports whether another record with the same calculation type and the same origin keys
	 * covers any competence selected on the screen. Candidates come from the database, and period
	 * overlap is checked in memory.
	 */
	private boolean jaExisteLevandoPeriodoEmConsideracao(RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView parametrosDaTela) {
		// Positional parameters: each adicionarParametro must come right after the concatenar
		// holding its ?, in the same order, or values bind to the wrong placeholders.
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT redirecionamento ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel redirecionamento ");
		// These inner joins drop any record whose entity, competencies, origin function or origin
		// sub-function association is null, so such records are never reported as duplicates.
		consulta.concatenar(" JOIN redirecionamento.entidade entidade ");
		consulta.concatenar(" JOIN redirecionamento.competenciaInicio competenciaInicio ");
		consulta.concatenar(" JOIN redirecionamento.competenciaFim competenciaFim ");
		consulta.concatenar(" JOIN redirecionamento.deFuncao deFuncao ");
		consulta.concatenar(" JOIN redirecionamento.deSubFuncao deSubFuncao ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   entidade.codEntidade = ?"); consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
		consulta.concatenar( " AND redirecionamento.tpCalculo = ? "); consulta.adicionarParametro(parametrosDaTela.getTpCalculo());
		consulta.concatenar( " AND redirecionamento.deUnidade.idUnidade = ? "); consulta.adicionarParametro(parametrosDaTela.getDeIdUnidade());
		consulta.concatenar( " AND deFuncao.pk.codFuncao = ? "); consulta.adicionarParametro(parametrosDaTela.getDeCodFuncao());
		consulta.concatenar( " AND deFuncao.pk.exercicio = ? "); consulta.adicionarParametro(parametrosDaTela.getDeExercicioFuncao());
		consulta.concatenar( " AND deSubFuncao.pk.codSubFuncao = ? "); consulta.adicionarParametro(parametrosDaTela.getDeCodSubFuncao());
		consulta.concatenar( " AND deSubFuncao.pk.exercicio = ? "); consulta.adicionarParametro(parametrosDaTela.getDeExercicioSubFuncao());
		consulta.concatenar( " AND redirecionamento.dePrograma.idPpaPrograma = ? "); consulta.adicionarParametro(parametrosDaTela.getDeIdPpaPrograma());
		consulta.concatenar( " AND redirecionamento.deProjetoAtividade.idProjetoAtividade = ? "); consulta.adicionarParametro(parametrosDaTela.getDeIdProjetoAtividade());
		consulta.concatenar( " AND redirecionamento.deFonteRecurso.idFonteRecurso = ? "); consulta.adicionarParametro(parametrosDaTela.getDeIdFonteRecurso());
		consulta.concatenar( " AND redirecionamento.deGrupoFontePadrao.idGrupoFontePadrao = ? "); consulta.adicionarParametro(parametrosDaTela.getDeIdGrupoFontePadrao());
		
		// When editing, the record itself is excluded so it never counts as its own duplicate.
		if (parametrosDaTela.getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() != null) {
			consulta.concatenar( " AND redirecionamento.idRedirecionamentoPorTipoCalculoFuncionalProgramatica <> ? "); consulta.adicionarParametro(parametrosDaTela.getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica());
		}
		
		List<SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel> redirecionamentos = dao.search(SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel.class, consulta);
		// Returns true at the first record that seAplicaACompetencia accepts for any selected
		// competence, and false when there are no candidates or no selections.
		for (SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel redirecionamento : redirecionamentos) {
			for (Competencia competenciaSelecionada : parametrosDaTela.getCompetenciasSelecionadas()) {
				if (redirecionamento.seAplicaACompetencia(competenciaSelecionada)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Builds the entity to persist from the view. A new one is stamped with the session's entity,
	 * and an existing one is reloaded and overwritten field by field. Function and sub-function
	 * are loaded with dao.find by composite key. The other associations are new objects carrying
	 * only an id and act as references.
	 */
	private SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel montarEntidadeComAlteracoesDaTela(RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView parametrosDaTela) {
		SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel redirecionamento = null;
		if (parametrosDaTela.getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() == null) {
			redirecionamento = new SrhRedirecionamentoPorTipoCalculoFuncionalProgramaticaModel();
			redirecionamento.setEntidade(dao.getAuxSession().getEntidade());
		}
		else {
			// gravar calls this only after validarGravar has confirmed that the id exists in the
			// session's entity, so this lookup is expected to find the record.
			redirecionamento = buscarRedirecionamentoDaEntidade(parametrosDaTela);
		}

		redirecionamento.setTpCalculo(parametrosDaTela.getTpCalculo());
		
		CompetenciaBO competenciaBO = new CompetenciaBO(this.dao);
		
		// The screen competencies are turned into stored competence models through CompetenciaBO;
		// validarGravar has already checked that both exist.
		SrhCompetenciaModel competenciaInicio = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaInicio());
		redirecionamento.setCompetenciaInicio(competenciaInicio);
		
		SrhCompetenciaModel competenciaFim = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaFim());
		redirecionamento.setCompetenciaFim(competenciaFim);
		
		// De
		Scp55UnidadeModel deUnidade = new Scp55UnidadeModel();
		deUnidade.setIdUnidade(parametrosDaTela.getDeIdUnidade());
		redirecionamento.setDeUnidade(deUnidade);
		
		FuncaoModel.PK deFuncaoPk = new FuncaoModel.PK();
		deFuncaoPk.setCodFuncao(parametrosDaTela.getDeCodFuncao());
		deFuncaoPk.setExercicio(parametrosDaTela.getDeExercicioFuncao());
		// dao.find looks the row up by key and its result is set directly; no null check follows.
		FuncaoModel deFuncao = dao.find(FuncaoModel.class, deFuncaoPk);
		redirecionamento.setDeFuncao(deFuncao);
		
		SubFuncaoModel.PK deSubFuncaoPk = new SubFuncaoModel.PK();
		deSubFuncaoPk.setCodFuncao(parametrosDaTela.getDeCodSubFuncao());
		deSubFuncaoPk.setExercicio(parametrosDaTela.getDeExercicioSubFuncao());
		SubFuncaoModel deSubFuncao = dao.find(SubFuncaoModel.class, deSubFuncaoPk);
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
		

		// Para
		Scp55UnidadeModel paraUnidade = new Scp55UnidadeModel();
		paraUnidade.setIdUnidade(parametrosDaTela.getParaIdUnidade());
		redirecionamento.setParaUnidade(paraUnidade);
		
		FuncaoModel.PK paraFuncaoPk = new FuncaoModel.PK();
		paraFuncaoPk.setCodFuncao(parametrosDaTela.getParaCodFuncao());
		paraFuncaoPk.setExercicio(parametrosDaTela.getParaExercicioFuncao());
		FuncaoModel paraFuncao = dao.find(FuncaoModel.class, paraFuncaoPk);
		redirecionamento.setParaFuncao(paraFuncao);
		
		SubFuncaoModel.PK paraSubFuncaoPk = new SubFuncaoModel.PK();
		paraSubFuncaoPk.setCodFuncao(parametrosDaTela.getParaCodSubFuncao());
		paraSubFuncaoPk.setExercicio(parametrosDaTela.getParaExercicioSubFuncao());
		SubFuncaoModel paraSubFuncao = dao.find(SubFuncaoModel.class, paraSubFuncaoPk);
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
	 * Collects every failed rule into the form's messages instead of stopping at the first. The
	 * only early return is for a missing record, because the other checks would then be pointless.
	 */
	private RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario validarGravar(RedirecionamentoPorTipoCalculoFuncionalProgramaticaEdicaoFormulario formulario) {
		EsMensagens esMensagens = formulario.getEsMensagens();
		RedirecionamentoPorTipoCalculoFuncionalProgramaticaModelView redirecionamento = formulario.getRedirecionamento();
		if (redirecionamento.getIdRedirecionamentoPorTipoCalculoFuncionalProgramatica() != null && buscarRedirecionamentoDaEntidade(redirecionamento) == null) {
			esMensagens.adicionarNovoErro("Redirecionamento não encontrado");
			return formulario;
		}
		if (redirecionamento.getTpCalculo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo Cálculo");
		}
		// Order and existence are checked only when both competencies are valid; otherwise a
		// single required-field error covers both.
		if (redirecionamento.getCompetenciaInicio().ehCompetenciaValida() && redirecionamento.getCompetenciaFim().ehCompetenciaValida()) {
			// Both bounds are compared as single integers. A start greater than the end is
			// rejected, while equal bounds (a one-month period) pass.
			if (redirecionamento.getCompetenciaInicio().getCompetenciaComoUnicoInt() > redirecionamento.getCompetenciaFim().getCompetenciaComoUnicoInt() ) {
				esMensagens.adicionarNovoErro("Competência início deve ser menor ou igual a competência fim");
			}
			else {
				CompetenciaBO competenciaBO = new CompetenciaBO(this.dao);
				if (competenciaBO.isExisteCompetencia(redirecionamento.getCompetenciaInicio()) == false) {
					esMensagens.adicionarNovoErro("A competência não existe: " + redirecionamento.getCompetenciaInicio().porExtenso());
				}
				if (competenciaBO.isExisteCompetencia(redirecionamento.getCompetenciaFim()) == false) {
					esMensagens.adicionarNovoErro("A competência não existe: " + redirecionamento.getCompetenciaFim().porExtenso());
				}
			}
		}
		else {
			esMensagens.adicionarNovoErroNaoNulo("Competencia Início e fim");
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
		
		// The duplicate query runs only when no error has been recorded, so it never receives null
		// required ids. Errors already in the form's messages before validation also skip it.
		if (esMensagens.contemErro() == false) {
			if (jaExisteLevandoPeriodoEmConsideracao(redirecionamento)) {
				esMensagens.adicionarNovoErro("Já existe um redirecionamento com estes dados origem");
			}
		}
		
		return formulario;
	}
	
	/** ########################################################
	 * ARTEFATOS RELATIVOS AO AUTOCOMPLETE DE PROJETO/ATIVIDADE
	 ######################################################## */
	
	 public String obterProjetoAtividadeParaAutoCompleteAsJson(String texto, Integer exercicio) {
		 // Purely numeric text, such as "12", becomes tipoOrdem 12 and the text is cleared, so the
		 // search uses the number instead of the name. Text such as "Saude" or " 12" fails parsing
		 // and is searched by name. A null text also fails parsing, giving null for both.
		 Integer tipoOrdem = obterTipoEOrdemConsulta(texto);
		 if (tipoOrdem != null) {
			 texto = null;
		 }
		 
		 List<SrhProjetoAtividadeModelView> listaProjetosAtividades = new ProjetoAtividadeBO(dao).obterProjetoAtividadePorNomeOuTipoOrdem(exercicio, texto, tipoOrdem);

		 if (listaProjetosAtividades != null && !listaProjetosAtividades.isEmpty()) 
			 {
				 // Builds the JSON by hand: each view's toJSON() output is joined with commas
				 // inside {"jsonObject": [...]}, with no comma after the last element.
				 StringBuilder json = new StringBuilder();
				 json.append("{\"jsonObject\": [");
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

		 // Reached when the business object returns null or an empty list.
		 return retornaListaVazia();
	}
	 
	 private Integer obterTipoEOrdemConsulta(String texto) {
		 try {
			 return Integer.valueOf(texto);
		 }
		 catch (NumberFormatException form) {
			 return null;
		 }
	 }
	 
	 /**
	  * An empty result is written as {"jsonObject": [{}]}, an array holding one empty object
	  * rather than an empty array, so client code must handle a single blank item.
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
