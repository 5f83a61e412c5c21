/*
 * Manages redirection records that tie a public person's registration and a pay item to budget
 * classifications (unit, function, program, project/activity, resource source, default source
 * group) over a range of competences. The edit form flows through incluir or update: exercise
 * validation replaces the form's message list, then field checks add to it, and the record is
 * written only if no error was added. Listing builds the same entity-scoped filter into a count
 * query and a row query, so the reported total matches the rows listed. Each method returns the
 * form it was given, or a new one, with its messages or data filled in.
 */
package es.solbetra.business.remessa.contabil.redirecionamento;

import es.brucutu.front.paginacao.Paginacao;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula.RedirecionamentoPorMatriculaEdicaoFormulario;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula.RedirecionamentoPorMatriculaListagemFormulario;
import es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.pormatricula.RedirecionamentoPorMatriculaModelView;
import es.solbetra.controlador.remessacontabil.cadastro.validacao.ValidaExercicio;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoMatriculaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.List;

public class RedirMatriculaBO {

	/**
	 * Shared by every method and by the helper BOs created here; each insert, update and delete
	 * opens and closes its own transaction on it.
	 */
	private DaoBase dao;

	public RedirMatriculaBO(DaoBase dao) {
		this.dao = dao;
	}

	public RedirecionamentoPorMatriculaEdicaoFormulario incluir(RedirecionamentoPorMatriculaEdicaoFormulario formulario) {

		// This must run first because it replaces the message list, and the validations below
		// append to it; setting it later would discard their errors.
		formulario.setEsMensagens(new ValidaExercicio(dao).validar());

		formulario = validarModel(formulario);

		formulario = validarExistenciaParaInsert(formulario);

		// The record is persisted only when no step above added an error; otherwise the form goes
		// back with its messages and nothing is written.
		if (!formulario.getEsMensagens().contemErro()) {

			SrhRedirecionamentoMatriculaModel srhRedirecionamentoMatricula = converterFormularioEmObjeto(formulario);

			srhRedirecionamentoMatricula.setIdRedirMatricula(formulario.getRedirecionamento().getIdRedirMatricula());

			dao.beginTransaction();
			try {
				dao.insert(srhRedirecionamentoMatricula);
				dao.commitTransaction();
				// Runs only after a successful commit; on failure the rollback runs instead and a
				// generic error is added to the form's messages.
				dao.clearEntityManager();

			} catch (Exception e) {
				e.printStackTrace();
				dao.rollbackTransaction();
				formulario.getEsMensagens().adicionarNovoErro("Erro ao tentar gravar");
			}
		}
		return formulario;
	}

	public RedirecionamentoPorMatriculaEdicaoFormulario update(RedirecionamentoPorMatriculaEdicaoFormulario formulario) {

		formulario.setEsMensagens(new ValidaExercicio(dao).validar());

		// Unlike incluir, there is no matricula-plus-verba duplicate check here; editar disables
		// both fields, so the pair is kept from the loaded record.
		formulario = validarModel(formulario);

		if (!formulario.getEsMensagens().contemErro()) {

			SrhRedirecionamentoMatriculaModel srhRedirecionamentoMatricula = converterFormularioEmObjeto(formulario);

			srhRedirecionamentoMatricula.setIdRedirMatricula(formulario.getRedirecionamento().getIdRedirMatricula());

			dao.beginTransaction();
			try {
				dao.update(srhRedirecionamentoMatricula);
				dao.commitTransaction();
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
	 * Builds a new entity from the view's flat ids by wrapping each id in a bare model instance,
	 * so the DAO sees references by id rather than loaded objects. The competences are resolved to
	 * persisted models through getCompetencia.
	 */
	private SrhRedirecionamentoMatriculaModel converterFormularioEmObjeto(RedirecionamentoPorMatriculaEdicaoFormulario formulario) {

		SrhRedirecionamentoMatriculaModel srhRedirecionamentoMatricula = new SrhRedirecionamentoMatriculaModel();

		srhRedirecionamentoMatricula.setCompInicio(getCompetencia(formulario.getRedirecionamento().getCompetenciaInicio().getMes(), formulario.getRedirecionamento().getCompetenciaInicio().getAno()));

		srhRedirecionamentoMatricula.setCompFim(getCompetencia(formulario.getRedirecionamento().getCompetenciaFim().getMes(), formulario.getRedirecionamento().getCompetenciaFim().getAno()));

		srhRedirecionamentoMatricula.setCodFuncao(formulario.getRedirecionamento().getCodFuncao());

		srhRedirecionamentoMatricula.setCodSubFuncao(formulario.getRedirecionamento().getCodSubFuncao());

		Scp55FonteRecursoModel fonteRecurso = new Scp55FonteRecursoModel();
		fonteRecurso.setIdFonteRecurso(formulario.getRedirecionamento().getIdFonteRecurso());
		srhRedirecionamentoMatricula.setFonteRecurso(fonteRecurso);

		Scp55TcePrGrupoFontePadraoModel grupoFontePadrao = new Scp55TcePrGrupoFontePadraoModel();
		grupoFontePadrao.setIdGrupoFontePadrao(formulario.getRedirecionamento().getIdGrupoFontePadrao());
		srhRedirecionamentoMatricula.setGrupoFontePadrao(grupoFontePadrao);

		SrhPessoaPublicaModel pessoaPublica = new SrhPessoaPublicaModel();
		pessoaPublica.setIdPessoaPublica(formulario.getRedirecionamento().getIdPessoaPublica());
		srhRedirecionamentoMatricula.setPessoaPublica(pessoaPublica);

		Scp55PpaProgramaModel programa = new Scp55PpaProgramaModel();
		programa.setIdPpaPrograma(formulario.getRedirecionamento().getIdPpaPrograma());
		srhRedirecionamentoMatricula.setPrograma(programa);

		Scp55ProjetoAtividadeModel projetoAtividade = new Scp55ProjetoAtividadeModel();
		projetoAtividade.setIdProjetoAtividade(formulario.getRedirecionamento().getIdProjetoAtividade());
		srhRedirecionamentoMatricula.setProjetoAtividade(projetoAtividade);

		Scp55UnidadeModel unidade = new Scp55UnidadeModel();
		unidade.setIdUnidade(formulario.getRedirecionamento().getIdUnidade());
		srhRedirecionamentoMatricula.setUnidade(unidade);

		SrhVerbaModel srhVerba = new SrhVerbaModel();
		srhVerba.setIdVerba(formulario.getRedirecionamento().getIdVerba());
		srhRedirecionamentoMatricula.setVerba(srhVerba);

		return srhRedirecionamentoMatricula;
	}

	/**
	 * Looks up the competence for the month and year; when none exists it falls back to
	 * criarCompetenciaFutura, so the caller never gets null from the lookup path itself.
	 */
	private SrhCompetenciaModel getCompetencia(int mes, int ano) {
		CompetenciaBO compBO = new CompetenciaBO(dao);
		SrhCompetenciaModel comp = compBO.getCompetencia(mes, ano);
		if (comp == null) {
			comp = compBO.criarCompetenciaFutura(mes, ano);
		}

		return comp;
	}

	public RedirecionamentoPorMatriculaEdicaoFormulario excluir(RedirecionamentoPorMatriculaEdicaoFormulario formulario) {

		// With no view or no id the form is returned unchanged and no message is added.
		if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirMatricula() != null) {

			// The loaded record is copied into the form before the delete, so the form still shows
			// the removed record's data alongside the success or error message.
			SrhRedirecionamentoMatriculaModel model = (SrhRedirecionamentoMatriculaModel) dao.find(SrhRedirecionamentoMatriculaModel.class,
			        formulario.getRedirecionamento().getIdRedirMatricula());

			formulario.setRedirecionamento(new RedirecionamentoPorMatriculaModelView(model));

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
	 * Runs a COUNT and a SELECT with identical joins, entity restriction and filter, so the total
	 * agrees with the rows. When exportacao is true every matching row is fetched unpaged; null or
	 * false uses the page arguments. Example: 45 matches with page size 20 and page 3 give the
	 * last 5 rows and a total of 45.
	 */
	private Paginacao<SrhRedirecionamentoMatriculaModel> buscarRedirecionamentosPaginado(RedirecionamentoPorMatriculaListagemFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina,
	        Boolean exportacao) {

		ConsultaComParametros count = new ConsultaComParametros(Number.class);

		count.concatenar(" SELECT COUNT(redir) ");
		count.concatenar(" FROM SrhRedirecionamentoMatriculaModel redir ");
		count.concatenar(" INNER JOIN redir.pessoaPublica pp");
		count.concatenar(" INNER JOIN pp.pessoaFisica pfs");
		count.concatenar(" INNER JOIN pp.entidade enti");
		count.concatenar(" WHERE enti.codEntidade = :codEntidade ");

		// Rows are restricted to the entity of the current session, joined through the person's
		// entidade.
		count.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		count.concatenar(definirFiltro(formulario));

		Number quantidade = (Number) dao.buscarResultadoUnico(count);

		ConsultaComParametros consulta = new ConsultaComParametros(SrhRedirecionamentoMatriculaModel.class);

		consulta.concatenar(" SELECT redir ");
		consulta.concatenar(" FROM SrhRedirecionamentoMatriculaModel redir ");
		consulta.concatenar(" INNER JOIN redir.pessoaPublica pp");
		consulta.concatenar(" INNER JOIN pp.pessoaFisica pfs");
		consulta.concatenar(" INNER JOIN pp.entidade enti");
		consulta.concatenar(" WHERE enti.codEntidade = :codEntidade ");

		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());

		consulta.concatenar(definirFiltro(formulario));

		// Ordering is applied only to the row query; the count does not need it.
		consulta.concatenar(" ORDER BY redir.pessoaPublica.pessoaFisica.nome ");

		if (exportacao != null && exportacao == true) {
			return new Paginacao<SrhRedirecionamentoMatriculaModel>(dao.buscar(consulta), quantidade.intValue());
		} else {

			return new Paginacao<SrhRedirecionamentoMatriculaModel>(dao.buscarPaginada(consulta, numeroDaPagina, tamanhoDaPagina), quantidade.intValue());
		}
	}

	/**
	 * Returns only the extra AND clauses and their named parameters, to be appended after the base
	 * WHERE. The aliases redir and pp must exist in the caller's query. With no view on the form
	 * the filter is empty, and then even the matricula filter is skipped.
	 */
	ConsultaComParametros definirFiltro(RedirecionamentoPorMatriculaListagemFormulario formulario) {
		ConsultaComParametros filtro = new ConsultaComParametros();
		if (formulario.getRedirecionamento() != null) {

			if (formulario.getRedirecionamento().getCompetenciaInicio() != null && formulario.getRedirecionamento().getCompetenciaInicio().getAno() != null) {
				// Filters by the start competence's year only; the month of the start competence
				// is ignored here.
				filtro.concatenar(" AND redir.compInicio.nrAnoCompetencia = :ano ");
				filtro.adicionarParametro("ano", formulario.getRedirecionamento().getCompetenciaInicio().getAno());
			}

			if (formulario.getMatricula() != null) {
				filtro.concatenar(" AND pp.matricula = :matricula ");
				filtro.adicionarParametro("matricula", formulario.getMatricula());
			}

			// The presence check uses the project/activity id, but the values come from the
			// identification text, which must be at least 23 characters and hold digits at those
			// positions; otherwise substring or parseInt throws. substring(19, 20) takes the one
			// character at index 19 and substring(21, 23) takes the two at indices 21 and 22.
			if (formulario.getRedirecionamento().getIdProjetoAtividade() != null) {
				// tipo e ordem ficam em posições fixas da identificação do projeto/atividade
				Integer tipo = Integer.parseInt(formulario.getRedirecionamento().getIdentificaoProjetoAtividade().substring(19, 20));
				Integer ordem = Integer.parseInt(formulario.getRedirecionamento().getIdentificaoProjetoAtividade().substring(21, 23));

				filtro.concatenar(" AND redir.projetoAtividade.tipo = :tipo ");
				filtro.adicionarParametro("tipo", tipo);

				filtro.concatenar(" AND redir.projetoAtividade.ordem = :ordem ");
				filtro.adicionarParametro("ordem", ordem);
			}
		}
		return filtro;
	}

	/**
	 * Finds a redirection for a person and pay item pair using positional parameters, so each
	 * adicionarParametro call must follow the order of its ? marker. The caller treats a null
	 * result as no existing link.
	 */
	private SrhRedirecionamentoMatriculaModel getRedir(int idPessoaPublica, int idVerba) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();

		consulta.concatenar(" select redir from SrhRedirecionamentoMatriculaModel redir");
		consulta.concatenar(" inner join redir.pessoaPublica pp");
		consulta.concatenar(" inner join redir.verba v");

		consulta.concatenar(" where pp.idPessoaPublica = ?");
		consulta.adicionarParametro(idPessoaPublica);

		consulta.concatenar(" and v.idVerba = ?");
		consulta.adicionarParametro(idVerba);

		return (SrhRedirecionamentoMatriculaModel) dao.searchFirstResult(SrhRedirecionamentoMatriculaModel.class, consulta);
	}

	public RedirecionamentoPorMatriculaListagemFormulario listar(RedirecionamentoPorMatriculaListagemFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportacao) {

		// With no form, a default filter is built from the current competence; since definirFiltro
		// uses only its year, the first listing shows records whose start falls in the current
		// year.
		if (formulario == null) {
			formulario = new RedirecionamentoPorMatriculaListagemFormulario();
			formulario.setRedirecionamento(new RedirecionamentoPorMatriculaModelView());
			SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
			formulario.getRedirecionamento().setCompetenciaInicio(competencia.paraCompetencia());
		}

		Paginacao<SrhRedirecionamentoMatriculaModel> paginacaoModel = buscarRedirecionamentosPaginado(formulario, numeroDaPagina, tamanhoDaPagina, exportacao);

		List<RedirecionamentoPorMatriculaModelView> mvs = new ArrayList<RedirecionamentoPorMatriculaModelView>();

		// Entities are converted to view objects one by one, while the total is carried over from
		// the count query unchanged.
		for (SrhRedirecionamentoMatriculaModel model : paginacaoModel.getRegistros()) {
			mvs.add(new RedirecionamentoPorMatriculaModelView(model));
		}

		formulario.setPaginacao(new Paginacao<RedirecionamentoPorMatriculaModelView>(mvs, paginacaoModel.getQuantidadeTotal()));
		return formulario;
	}

	public RedirecionamentoPorMatriculaEdicaoFormulario editar(RedirecionamentoPorMatriculaEdicaoFormulario formulario) {
		// A null form means a new record: start and end both default to the current competence and
		// the pay item and person fields are left editable.
		if (formulario == null) {
			formulario = new RedirecionamentoPorMatriculaEdicaoFormulario();

			SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

			formulario.getRedirecionamento().getCompetenciaInicio().setMes(competenciaAtual.getNrMesCompetencia());
			formulario.getRedirecionamento().getCompetenciaInicio().setAno(competenciaAtual.getNrAnoCompetencia());
			formulario.getRedirecionamento().getCompetenciaFim().setMes(competenciaAtual.getNrMesCompetencia());
			formulario.getRedirecionamento().getCompetenciaFim().setAno(competenciaAtual.getNrAnoCompetencia());

			formulario.setVerbaDisabled(false);
			formulario.setPessoaPublicaDisabled(false);

			return formulario;
		}
		// For an existing record the form must carry a view with an id; the entity is reloaded and
		// replaces whatever view data the form held.
		SrhRedirecionamentoMatriculaModel srhRedirecionamentoMatriculaModel = (SrhRedirecionamentoMatriculaModel) dao.find(SrhRedirecionamentoMatriculaModel.class,
		        formulario.getRedirecionamento().getIdRedirMatricula());

		formulario.setRedirecionamento(new RedirecionamentoPorMatriculaModelView(srhRedirecionamentoMatriculaModel));
		// Pay item and person are locked when editing, which keeps the pair checked for duplicates
		// on insert fixed.
		formulario.setVerbaDisabled(true);
		formulario.setPessoaPublicaDisabled(true);

		return formulario;
	}

	/**
	 * Collects every missing field instead of stopping at the first, so the user sees all errors
	 * at once.
	 */
	private RedirecionamentoPorMatriculaEdicaoFormulario validarModel(RedirecionamentoPorMatriculaEdicaoFormulario formulario) {

		RedirecionamentoPorMatriculaModelView redirecionamento = formulario.getRedirecionamento();

		if (redirecionamento.getIdVerba() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Verba");
		}
		if (redirecionamento.getIdPessoaPublica() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Matrícula");
		}

		// The project/activity error fires only when all five classification fields are null; any
		// one of them is enough to pass.
		if (redirecionamento.getIdUnidade() == null && redirecionamento.getCodFuncao() == null && redirecionamento.getCodSubFuncao() == null && redirecionamento.getIdPpaPrograma() == null
		        && redirecionamento.getIdProjetoAtividade() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Projeto/Atividade");
		}
		if (redirecionamento.getCodFonteRecurso() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Fonte Recurso");
		}
		if (redirecionamento.getIdGrupoFontePadrao() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Grupo Fonte Padrão");
		}
		if (redirecionamento.getCompetenciaInicio() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Competência Início");
		}
		if (redirecionamento.getCompetenciaFim() == null) {
			formulario.getEsMensagens().adicionarNovoErroNaoNulo("Competência Fim");
		}

		return formulario;
	}

	private RedirecionamentoPorMatriculaEdicaoFormulario validarExistenciaParaInsert(RedirecionamentoPorMatriculaEdicaoFormulario formulario) {

		// Skipped when either id is missing, because validarModel has already reported it and
		// getRedir takes int parameters, so unboxing a null would throw.
		if (formulario.getRedirecionamento().getIdPessoaPublica() == null || formulario.getRedirecionamento().getIdVerba() == null) {
			return formulario;
		}

		// A fresh instance sharing the same DAO runs the lookup; any existing row for the pair
		// blocks the insert.
		RedirMatriculaBO bo = new RedirMatriculaBO(dao);
		SrhRedirecionamentoMatriculaModel redir = bo.getRedir(formulario.getRedirecionamento().getIdPessoaPublica(), formulario.getRedirecionamento().getIdVerba());
		if (redir != null) {
			formulario.getEsMensagens().adicionarNovoErro("A matrícula com o verba informados já estão vinculados a um redirecionamento.");
		}
		return formulario;
	}
}
