/*
 * Maintains the records that redirect a given calculation type for one registration (pessoa
 * pública) to destination budget classifications across a range of competences. The controller
 * serves the edit, delete, save and paginated list screens, plus an autocomplete that returns
 * projects/activities as JSON. Every query is scoped to the entity code held in the DAO's session,
 * so records of other entities are never read or changed. Saving first runs validarGravar, which
 * may call the overlap check. Only when no error was recorded does it build the entity from the
 * screen values and insert or update it in a single transaction.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.tipocalculomatricula;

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
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorTipoCalculoMatriculaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RedirecionamentoPorTipoCalculoMatriculaControlador {

	/**
	 * Single DAO used for every query and transaction in this controller; the entity code that
	 * filters all lookups comes from its session.
	 */
	private DaoBase dao;

	public RedirecionamentoPorTipoCalculoMatriculaControlador(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * Prepares the edit form. With an id, it reloads the record (scoped to the current entity) and
	 * replaces the view with fresh database values. Without an id, it treats the call as a new
	 * record and presets both start and end competence to the current one.
	 */
	public RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario editar(RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario formulario) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario();
		}
		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorTipoCalculoMatricula() != null) {
			SrhRedirecionamentoPorTipoCalculoMatriculaModel model = buscarRedirecionamentoDaEntidade(formulario.getRedirecionamento().getIdRedirecionamentoPorTipoCalculoMatricula());
			formulario.setRedirecionamento(new RedirecionamentoPorTipoCalculoMatriculaModelView(model));
		} else {
			//CASO NAO SEJA UMA EDICAO, ENTAO VAI TER QUE INSERIR UM NOVO REGISTRO
			//APLICANDO AS COMPETENCIAS INICIAL E FINAL COMO SENDO A COMPETENCIA ATUAL.
			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
			// Start and end are both set from the same current competence, so a new record begins
			// as a single-month range until the user changes it.
			formulario.getRedirecionamento().getCompetenciaInicio().setMes(competenciaAtual.getNrMesCompetencia());
			formulario.getRedirecionamento().getCompetenciaInicio().setAno(competenciaAtual.getNrAnoCompetencia());
			formulario.getRedirecionamento().getCompetenciaFim().setMes(competenciaAtual.getNrMesCompetencia());
			formulario.getRedirecionamento().getCompetenciaFim().setAno(competenciaAtual.getNrAnoCompetencia());
		}
		return formulario;
	}

	/**
	 * Reloads the record by id within the current entity and puts its view on the form before
	 * deleting. The form therefore still shows the removed data alongside the success or error
	 * message. With no id the form is returned untouched.
	 */
	public RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario excluir(RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario formulario) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario();
		}
		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorTipoCalculoMatricula() != null) {
			//BUSCA NA BASE A ENTIDADE CADASTRADA
			SrhRedirecionamentoPorTipoCalculoMatriculaModel model = buscarRedirecionamentoDaEntidade(formulario.getRedirecionamento().getIdRedirecionamentoPorTipoCalculoMatricula());
			
			//TRANSFORMA A ENTIDADE EM ViewModel E DEVOLVE AO FORMULARIO.
			formulario.setRedirecionamento(new RedirecionamentoPorTipoCalculoMatriculaModelView(model));
			// The delete runs in its own transaction: commit on success, rollback plus an error
			// message on any exception, so a failure never leaves a half-applied change.
			dao.beginTransaction();
			try {
				//EXCLUI A ENTIDADE - QUE EH DO TIPO ENTITY.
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
	 * Validation errors accumulate in the form's messages. The database is touched only when none
	 * were recorded, and the same form comes back carrying either success or error messages.
	 */
	public RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario gravar(RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario formulario) {
		//REALIZA AS VALIDACOES
		formulario = validarGravar(formulario);
		//SE NAO TEM ERRO, INICIA O PROCESSO DE GRAVACAO
		if (!formulario.getEsMensagens().contemErro()) {
			RedirecionamentoPorTipoCalculoMatriculaModelView parametrosDaTela = formulario.getRedirecionamento();

			//INICIA A MONTAGEM DA ENTIDADE A SER PERSISTIDA NO BANCO
			SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento = montarEntidadeComAlteracoesDaTela(parametrosDaTela);

			dao.beginTransaction();
			try {
				// A null id means the screen is creating a record, so it is inserted; otherwise
				// montarEntidadeComAlteracoesDaTela loaded the stored record and it is updated.
				if (redirecionamento.getIdRedirecionamentoPorTipoCalculoMatricula() == null) {
					//INSERE O REGISTRO
					dao.insert(redirecionamento);
					formulario.getEsMensagens().adicionarNovoSucessoInsercao();
				} else {
					//ATUALIZA O REGISTRO
					dao.update(redirecionamento);
					formulario.getEsMensagens().adicionarNovoSucessoAtualizacao();
				}
				dao.commitTransaction();
				// Clears the persistence context after the commit so entities loaded here are not
				// reused by later operations on the same DAO.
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
	 * Lists one page of records as views. When the form is null, a new one is created with
	 * exercicio set to the current competence's year, so the first listing shows only records
	 * starting in that year.
	 */
	@SuppressWarnings("rawtypes")
	public RedirecionamentoPorTipoCalculoMatriculaListagemFormulario listar(RedirecionamentoPorTipoCalculoMatriculaListagemFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina,
			Boolean exportacao) {
		if (formulario == null) {
			formulario = new RedirecionamentoPorTipoCalculoMatriculaListagemFormulario();
			SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
			formulario.setExercicio(competencia.getNrAnoCompetencia());
		}

		Paginacao<SrhRedirecionamentoPorTipoCalculoMatriculaModel> paginacaoModel = buscarListagemPaginada(formulario, numeroDaPagina, tamanhoDaPagina, exportacao);

		List<RedirecionamentoPorTipoCalculoMatriculaModelView> mvs = new ArrayList<>();

		for (SrhRedirecionamentoPorTipoCalculoMatriculaModel model : paginacaoModel.getRegistros()) {
			mvs.add(new RedirecionamentoPorTipoCalculoMatriculaModelView(model));
		}

		// The total count comes from the separate count query, not from the page size, so the
		// pager reflects all matching records.
		formulario.setPaginacao(new Paginacao(mvs, paginacaoModel.getQuantidadeTotal()));

		return formulario;
	}

	/**
	 * Runs two queries with identical joins and filters: a COUNT for the total and a SELECT
	 * ordered by calculation type for the rows. Any filter added to one must go into both, or the
	 * total and the rows will disagree.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Paginacao<SrhRedirecionamentoPorTipoCalculoMatriculaModel> buscarListagemPaginada(RedirecionamentoPorTipoCalculoMatriculaListagemFormulario formulario, Integer numeroDaPagina,
			Integer tamanhoDaPagina, Boolean exportacao) {
		//PRIMEIRO CONTA QUANTOS REGISTROS TEM NA BASE
		ConsultaComParametros count = new ConsultaComParametros(Number.class);
		count.concatenar(" SELECT COUNT(redirecionamento) ");
		count.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento ");
		count.concatenar(" JOIN redirecionamento.pessoaPublica pessoaPublica ");
		count.concatenar(" JOIN pessoaPublica.entidade entidade ");
		count.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		count.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		// definirFiltro builds a fresh fragment with its own named parameters on each call, so the
		// count and the row query each receive their own copy.
		count.concatenar(definirFiltro(formulario));

		Number quantidade = (Number) dao.buscarResultadoUnico(count);

		//SEGUNDO BUSCA COM PAGINACAO
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRedirecionamentoPorTipoCalculoMatriculaModel.class);
		consulta.concatenar(" SELECT redirecionamento ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento ");
		consulta.concatenar(" JOIN redirecionamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		consulta.concatenar(definirFiltro(formulario));

		consulta.concatenar(" ORDER BY redirecionamento.tpCalculo ");

		// For exports every matching row is returned and numeroDaPagina/tamanhoDaPagina are
		// ignored; otherwise only the requested page is fetched.
		if (exportacao != null && exportacao) {
			return new Paginacao(dao.buscar(consulta), Integer.valueOf(quantidade.intValue()));
		}

		return new Paginacao(dao.buscarPaginada(consulta, numeroDaPagina, tamanhoDaPagina), Integer.valueOf(quantidade.intValue()));
	}

	/**
	 * Builds the optional AND clauses for the list queries. Each clause is added only when its
	 * form value is non-null, so an empty form yields an empty fragment and the queries filter by
	 * entity alone.
	 */
	private ConsultaComParametros definirFiltro(RedirecionamentoPorTipoCalculoMatriculaListagemFormulario formulario) {
		ConsultaComParametros filtro = new ConsultaComParametros();
		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdPessoaPublica() != null) {
			filtro.concatenar(" AND pessoaPublica.idPessoaPublica = :idPessoaPublica ");
			filtro.adicionarParametro("idPessoaPublica", formulario.getRedirecionamento().getIdPessoaPublica());
		}
		if (formulario.getFiltroPorTpCalculo() != null) {
			filtro.concatenar(" AND redirecionamento.tpCalculo = :tpCalculo ");
			filtro.adicionarParametro("tpCalculo", formulario.getFiltroPorTpCalculo());
		}
		if (formulario.getExercicio() != null) {
			// Matches on the start competence's year only. A record that starts in an earlier year
			// and ends inside the chosen exercicio is not listed.
			filtro.concatenar(" AND redirecionamento.competenciaInicio.nrAnoCompetencia = :exercicio ");
			filtro.adicionarParametro("exercicio", formulario.getExercicio());
		}
		if (formulario.getIdProjetoAtividade() != null) {
			// The null check is on getIdProjetoAtividade, but the values come from the
			// identification string. That string must be at least 23 characters long: the single
			// character at index 19 is parsed as tipo and the two characters at indexes 21 and 22
			// as ordem. Any non-digit there throws NumberFormatException.
			Integer tipo = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(19, 20));
			Integer ordem = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(21, 23));
			filtro.concatenar(" AND redirecionamento.paraProjetoAtividade.tipo = :tipo ");
			filtro.adicionarParametro("tipo", tipo);
			filtro.concatenar(" AND redirecionamento.paraProjetoAtividade.ordem = :ordem ");
			filtro.adicionarParametro("ordem", ordem);
		}
		return filtro;
	}

	/**
	 * Returns true when another record of the same entity, calculation type and registration
	 * covers any of the competences selected on screen. The database query narrows candidates by
	 * those three keys, and the period overlap is checked in memory with seAplicaACompetencia.
	 */
	private boolean jaExisteLevandoPeriodoEmConsideracao(RedirecionamentoPorTipoCalculoMatriculaModelView parametrosDaTela) {
		//BUSCA POR AQUELE TIPO DE CALCULO PARA A MESMA PESSOA EM QUALQUER COMPETENCIA
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		consulta.concatenar(" SELECT redirecionamento ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento ");
		consulta.concatenar(" JOIN redirecionamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN redirecionamento.competenciaInicio competenciaInicio ");
		consulta.concatenar(" JOIN redirecionamento.competenciaFim competenciaFim ");
		consulta.concatenar(" WHERE ");
		consulta.concatenar("   entidade.codEntidade = ?");
		consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());

		consulta.concatenar(" AND redirecionamento.tpCalculo = ? ");
		consulta.adicionarParametro(parametrosDaTela.getTpCalculo());

		consulta.concatenar(" AND pessoaPublica.idPessoaPublica = ?");
		consulta.adicionarParametro(parametrosDaTela.getIdPessoaPublica());

		// When editing, the record itself is excluded so it cannot conflict with its own stored
		// period.
		if (parametrosDaTela.getIdRedirecionamentoPorTipoCalculoMatricula() != null) {
			consulta.concatenar(" AND redirecionamento.idRedirecionamentoPorTipoCalculoMatricula <> ? ");
			consulta.adicionarParametro(parametrosDaTela.getIdRedirecionamentoPorTipoCalculoMatricula());
		}

		List<SrhRedirecionamentoPorTipoCalculoMatriculaModel> redirecionamentos = dao.search(SrhRedirecionamentoPorTipoCalculoMatriculaModel.class, consulta);

		// Stops at the first candidate that applies to any selected competence; with no candidates
		// or no selected competences the result is false.
		for (SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento : redirecionamentos) {
			for (Competencia competenciaSelecionada : parametrosDaTela.getCompetenciasSelecionadas()) {
				if (redirecionamento.seAplicaACompetencia(competenciaSelecionada)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Looks up a record by id, restricted to the session's entity code. An id belonging to another
	 * entity, or an unknown id, yields null; otherwise the first row is returned.
	 */
	private SrhRedirecionamentoPorTipoCalculoMatriculaModel buscarRedirecionamentoDaEntidade(Object idRedirecionamento) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRedirecionamentoPorTipoCalculoMatriculaModel.class);
		consulta.concatenar(" SELECT redirecionamento ");
		consulta.concatenar(" FROM SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento ");
		consulta.concatenar(" JOIN redirecionamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.concatenar(" AND redirecionamento.idRedirecionamentoPorTipoCalculoMatricula = :idRedirecionamento ");
		consulta.adicionarParametro("idRedirecionamento", idRedirecionamento);
		List<?> resultado = dao.buscar(consulta);
		if (resultado == null || resultado.isEmpty()) {
			return null;
		}
		return (SrhRedirecionamentoPorTipoCalculoMatriculaModel) resultado.get(0);
	}

	/**
	 * Copies screen values onto either a new entity or the stored one found by id. Competences are
	 * resolved through CompetenciaBO, and registration, função and subfunção are loaded with find.
	 * Unidade, programa, projeto/atividade, fonte de recurso and grupo fonte padrão are new
	 * instances carrying only their id.
	 */
	private SrhRedirecionamentoPorTipoCalculoMatriculaModel montarEntidadeComAlteracoesDaTela(RedirecionamentoPorTipoCalculoMatriculaModelView parametrosDaTela) {
		SrhRedirecionamentoPorTipoCalculoMatriculaModel redirecionamento = null;
		if (parametrosDaTela.getIdRedirecionamentoPorTipoCalculoMatricula() == null) {
			//CRIA UM NOVO OBJETO PARA SER PERSISTIDO
			redirecionamento = new SrhRedirecionamentoPorTipoCalculoMatriculaModel();
		} else {
			//BUSCA NO BANCO UMA INSTANCIA ATRAVEZ DO ID
			redirecionamento = buscarRedirecionamentoDaEntidade(parametrosDaTela.getIdRedirecionamentoPorTipoCalculoMatricula());
		}
		redirecionamento.setTpCalculo(parametrosDaTela.getTpCalculo());
		CompetenciaBO competenciaBO = new CompetenciaBO(dao);
		//BUSCA A INSTANCIA DA COMPETENCIA PASSANDO OS PARAMETROS DE COMPETENCIA.
		SrhCompetenciaModel competenciaInicio = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaInicio());
		redirecionamento.setCompetenciaInicio(competenciaInicio);
		SrhCompetenciaModel competenciaFim = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaFim());
		redirecionamento.setCompetenciaFim(competenciaFim);
		SrhPessoaPublicaModel pessoaPublica = dao.find(SrhPessoaPublicaModel.class, parametrosDaTela.getIdPessoaPublica());
		redirecionamento.setPessoaPublica(pessoaPublica);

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
	 * Checks every rule and records each failure, rather than stopping at the first, so the user
	 * sees all problems at once. Calculation type, registration and the three destination ids are
	 * required, and competence start and end must be valid.
	 */
	private RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario validarGravar(RedirecionamentoPorTipoCalculoMatriculaEdicaoFormulario formulario) {
		EsMensagens esMensagens = formulario.getEsMensagens();
		RedirecionamentoPorTipoCalculoMatriculaModelView redirecionamento = formulario.getRedirecionamento();
		if (redirecionamento.getTpCalculo() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Tipo Cálculo");
		}
		if (redirecionamento.getIdPessoaPublica() == null) {
			esMensagens.adicionarNovoErroNaoNulo("Matrícula");
		}
		if (redirecionamento.getCompetenciaInicio().ehCompetenciaValida() && redirecionamento.getCompetenciaFim().ehCompetenciaValida()) {
			// Competences are compared as single integers from getCompetenciaComoUnicoInt. The
			// existence checks run only when start is not after end, so an inverted range reports
			// just the ordering error.
			if (redirecionamento.getCompetenciaInicio().getCompetenciaComoUnicoInt() > redirecionamento.getCompetenciaFim().getCompetenciaComoUnicoInt()) {
				esMensagens.adicionarNovoErro("Competência início deve ser menor ou igual a competência fim");
			} else {
				//VALIDA SE FOI INFORMADA UMA COMPETENCIA INEXISTENTE, E VALIDA SE A COMPETENCIA FIM EXISTE.
				CompetenciaBO competenciaBO = new CompetenciaBO(dao);
				if (!competenciaBO.isExisteCompetencia(redirecionamento.getCompetenciaInicio())) {
					esMensagens.adicionarNovoErro("A competência não existe: " + redirecionamento.getCompetenciaInicio().porExtenso());
				}
				if (!competenciaBO.isExisteCompetencia(redirecionamento.getCompetenciaFim())) {
					esMensagens.adicionarNovoErro("A competência não existe: " + redirecionamento.getCompetenciaFim().porExtenso());
				}
			}
		} else {
			esMensagens.adicionarNovoErroNaoNulo("Competencia Início e fim");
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

		//SE NAO TEM ERRO ATE O MOMENTO, VOU ACESSAR A BASE PARA VALIDAR SE NAO TEM ALGUM JA CADASTRADO.
		if (!esMensagens.contemErro() && jaExisteLevandoPeriodoEmConsideracao(redirecionamento)) {
			esMensagens.adicionarNovoErro("Já existe um redirecionamento com estes dados origem");
		}
		return formulario;
	}

	/**
	 * Autocomplete for projects/activities of an exercicio. Numeric text is sent as tipoOrdem with
	 * the name set to null, and any other text is sent as the name with tipoOrdem null. For
	 * example "12" searches by number 12, while "saude" searches by name.
	 */
	public String obterProjetoAtividadeParaAutoCompleteAsJson(String texto, Integer exercicio) {
		Integer tipoOrdem = obterTipoEOrdemConsulta(texto);
		if (tipoOrdem != null) {
			texto = null;
		}
		List<SrhProjetoAtividadeModelView> listaProjetosAtividades = new ProjetoAtividadeBO(dao).obterProjetoAtividadePorNomeOuTipoOrdem(exercicio, texto, tipoOrdem);
		if (listaProjetosAtividades == null || listaProjetosAtividades.isEmpty()) {
			return retornaListaVazia();
		} else {
			StringBuilder json = new StringBuilder();
			json.append("{\"jsonObject\": [");
			Iterator<SrhProjetoAtividadeModelView> iterator = listaProjetosAtividades.iterator();
			// Appends each view's JSON followed by a comma only when another element follows,
			// producing {"jsonObject": [a,b,c]} with no trailing comma.
			for (; iterator.hasNext();) {
				json.append(iterator.next().toJSON());
				if (iterator.hasNext()) {
					json.append(",");
				}
			}
			json.append("]}");
			return json.toString();
		}
	}

	//RETONA O NR ORDEM UTILIZADA PARA A CONSULTA. SE NAO FOR NUMERICO, RETORNA NULL.
	private Integer obterTipoEOrdemConsulta(String texto) {
		try {
			return Integer.valueOf(texto);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * The "empty" response holds one empty object, {"jsonObject": [{}]}, not an empty array, so a
	 * consumer sees a single element with no fields.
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
