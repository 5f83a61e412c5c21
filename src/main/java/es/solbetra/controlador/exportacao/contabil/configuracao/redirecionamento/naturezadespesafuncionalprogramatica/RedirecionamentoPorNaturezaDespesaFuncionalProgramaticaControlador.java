/*
 * Serves the screens that list, edit, save and delete redirection rules, each tying an expense
 * nature and an origin set (unit, function, subfunction, program, project/activity, resource
 * source, default source group) to a destination set over a range of competences. Listing runs a
 * count query and a row query that share one filter built from the listing form, then wraps each
 * entity in a view model. Saving runs validation first, including a duplicate check against stored
 * rules, and only then builds the entity from the screen values and writes it in a transaction on
 * the shared dao. A separate method answers the project/activity autocomplete with a hand-built
 * JSON string.
 */
package es.solbetra.controlador.exportacao.contabil.configuracao.redirecionamento.naturezadespesafuncionalprogramatica;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.paginacao.Paginacao;
import es.brucutu.model.Competencia;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp.model.FuncaoModel;
import es.model.scp.model.SubFuncaoModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.scp55.model.Scp55PpaProgramaModel;
import es.model.scp55.model.Scp55ProjetoAtividadeModel;
import es.model.scp55.model.Scp55TcePrGrupoFontePadraoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.solbetra.business.ProjetoAtividadeBO;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.views.SrhProjetoAtividadeModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.integracaocontabil.redirecionamento.SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaControlador {
        /**
         * Single data access object for every query, lookup and transaction in this controller;
         * each CompetenciaBO and ProjetoAtividadeBO created here is built on this same instance.
         */
        private DaoBase dao;

        public RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaControlador(DaoBase dao) {
                super();
                this.dao = dao;
        }

        /**
         * Builds the listing page. A null form means a first visit, so a fresh form is created
         * with its exercise set to the current competence year, which limits the initial list to
         * rules starting in that year. The page number and size go to the paged query, and
         * exportacao set to true returns every matching row instead.
         */
        public RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaListagemFormulario listar(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaListagemFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportacao) {
                if (formulario == null) {
                        formulario = new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaListagemFormulario();

                        SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetenciaAtual();
                        formulario.setExercicio(competencia.getNrAnoCompetencia());
                }

                Paginacao<SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel> paginacaoModel = buscarListagemPaginada(formulario, numeroDaPagina, tamanhoDaPagina, exportacao);

                List<RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView> mvs = new ArrayList<RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView>();
                // Each entity on the page becomes a view model; when the query finds nothing the
                // list stays empty, and the total still comes from the separate count query.
                for (SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel model : paginacaoModel.getRegistros()) {
                        mvs.add(new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView(model));
                }

                // A new Paginacao is built because the view list has a different element type than
                // the entity page. Keeping the count-query total lets the screen work out the page
                // count: 45 matches at page size 20 give three pages while only 20 views are held
                // here.
                formulario.setPaginacao(new Paginacao(mvs, paginacaoModel.getQuantidadeTotal()));

                return formulario;
        }

        /**
         * Prepares the edit screen. When the incoming view carries an id, the stored rule is
         * loaded and replaces the view, so any other screen values sent in are discarded;
         * otherwise the rule is treated as new and both competence years default to the current
         * year.
         */
        public RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario editar(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario formulario) {
                if (formulario == null) {
                        formulario = new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario();
                }

                if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica() != null) {
                        SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel model = dao.find(SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel.class, formulario.getRedirecionamento().getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica());
                        formulario.setRedirecionamento(new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView(model));
                } else {
                        // For a new rule the form must already carry a view with start and end
                        // competence objects, because only their year is set here and the month is
                        // left as the screen sent it.
                        CompetenciaBO competenciaBO = new CompetenciaBO(dao);
                        SrhCompetenciaModel competenciaAtual = competenciaBO.getCompetenciaAtual();
                        formulario.getRedirecionamento().getCompetenciaInicio().setAno(competenciaAtual.getNrAnoCompetencia());
                        formulario.getRedirecionamento().getCompetenciaFim().setAno(competenciaAtual.getNrAnoCompetencia());
                }

                return formulario;
        }

        /**
         * Saves the rule shown on screen. Validation runs first and adds its messages to this same
         * form; only when no error was recorded is the entity built and written, so a rejected
         * form comes back unchanged apart from its messages.
         */
        public RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario gravar(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario formulario) {
                formulario = validarGravar(formulario);

                if (!formulario.getEsMensagens().contemErro()) {
                        RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView parametrosDaTela = formulario.getRedirecionamento();

                        // The entity is assembled before the transaction opens, so its lookups
                        // (existing rule, competences, function, subfunction) run outside it.
                        SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel redirecionamento = montarEntidadeComAlteracoesDaTela(parametrosDaTela);
                        dao.beginTransaction();
                        try {
                                // A null id means the screen started from a blank rule, so the
                                // entity is new and inserted; otherwise it is the instance loaded
                                // in montarEntidadeComAlteracoesDaTela and is updated.
                                if (redirecionamento.getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica() == null) {
                                        dao.insert(redirecionamento);
                                } else {
                                        dao.update(redirecionamento);
                                }
                                dao.commitTransaction();
                                // Clearing the entity manager after commit detaches everything
                                // loaded so far, so later reads on this dao fetch the saved state
                                // rather than cached instances.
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
         * Copies every screen value onto an entity: for an existing id it loads the stored rule
         * and overwrites all its associations, for a null id it starts from a new one. Most
         * related objects are new instances carrying only their id, acting as references to
         * existing rows, while function and subfunction are loaded with dao.find by a composite
         * key of code and exercise.
         */
        private SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel montarEntidadeComAlteracoesDaTela(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView parametrosDaTela) {
                SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel redirecionamento = null;
                if (parametrosDaTela.getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica() == null) {
                        redirecionamento = new SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel();
                } else {
                        redirecionamento = dao.find(SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel.class, parametrosDaTela.getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica());
                }

                Scp55NaturezaDespesaModel naturezaDespesa = new Scp55NaturezaDespesaModel();
                naturezaDespesa.setIdNaturezaDespesa(parametrosDaTela.getIdNaturezaDespesa());
                redirecionamento.setNaturezaDespesa(naturezaDespesa);

                CompetenciaBO competenciaBO = new CompetenciaBO(dao);
                // Both competences are resolved by CompetenciaBO.getCompetencia from the month and
                // year on screen; validarGravar has already checked with isExisteCompetencia that
                // both exist before gravar reaches this point.
                SrhCompetenciaModel competenciaInicio = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaInicio());
                redirecionamento.setCompetenciaInicio(competenciaInicio);
                SrhCompetenciaModel competenciaFim = competenciaBO.getCompetencia(parametrosDaTela.getCompetenciaFim());
                redirecionamento.setCompetenciaFim(competenciaFim);

                // Origin side: the combination that decides which postings the rule catches; these
                // same fields, with the nature, are compared in
                // jaExisteLevandoPeriodoEmConsideracao.
                Scp55UnidadeModel deUnidade = new Scp55UnidadeModel();
                deUnidade.setIdUnidade(parametrosDaTela.getDeIdUnidade());
                redirecionamento.setDeUnidade(deUnidade);
                FuncaoModel.PK deFuncaoPk = new FuncaoModel.PK();
                deFuncaoPk.setCodFuncao(parametrosDaTela.getDeCodFuncao());
                deFuncaoPk.setExercicio(parametrosDaTela.getDeExercicioFuncao());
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

                // Destination side, built the same way as the origin; none of these fields take
                // part in the duplicate check.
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
         * Collects every problem into the form's messages instead of stopping at the first, so the
         * user sees all of them at once; the form is returned as received.
         */
        private RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario validarGravar(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario formulario) {
                EsMensagens esMensagens = formulario.getEsMensagens();

                RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView redirecionamento = formulario.getRedirecionamento();

                if (redirecionamento.getIdNaturezaDespesa() == null) {
                        esMensagens.adicionarNovoErroNaoNulo("NaturezaDespesa");
                }

                // The order check runs only when both competences are valid. Start and end are
                // compared through their single-int form; when the start value is greater, only
                // the ordering error is added and the existence lookups are skipped.
                if (redirecionamento.getCompetenciaInicio().ehCompetenciaValida() && redirecionamento.getCompetenciaFim().ehCompetenciaValida()) {
                        if (redirecionamento.getCompetenciaInicio().getCompetenciaComoUnicoInt() > redirecionamento.getCompetenciaFim().getCompetenciaComoUnicoInt()) {
                                esMensagens.adicionarNovoErro("Competência início deve ser menor ou igual a competência fim");
                        } else {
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

                // Project/activity, resource source and default source group are required on both
                // sides; unit, function, subfunction and program are not checked here.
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

                // The duplicate query is skipped when any check above already failed, so it never
                // runs with a missing nature or a missing required origin value.
                if (!esMensagens.contemErro() && jaExisteLevandoPeriodoEmConsideracao(redirecionamento)) {
                        esMensagens.adicionarNovoErro("Já existe um redirecionamento com estes dados origem");
                }

                return formulario;
        }

        /**
         * Reports whether another stored rule has the same expense nature and the same full origin
         * set and applies to at least one competence selected on screen. The database filters on
         * origin only; the period overlap is tested in Java with seAplicaACompetencia, stopping at
         * the first hit. An empty list of selected competences yields false whatever the query
         * returns.
         */
        private boolean jaExisteLevandoPeriodoEmConsideracao(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView parametrosDaTela) {
                ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
                consulta.concatenar(" SELECT redirecionamento ");
                consulta.concatenar(" FROM SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel redirecionamento ");
                // These are inner joins, so a stored rule lacking a start or end competence, a
                // nature, a function or a subfunction is never returned.
                consulta.concatenar(" JOIN redirecionamento.competenciaInicio competenciaInicio ");
                consulta.concatenar(" JOIN redirecionamento.competenciaFim competenciaFim ");
                consulta.concatenar(" JOIN redirecionamento.naturezaDespesa naturezaDespesa ");
                consulta.concatenar(" JOIN redirecionamento.deFuncao deFuncao ");
                consulta.concatenar(" JOIN redirecionamento.deSubFuncao deSubFuncao ");

                // Parameters are positional: each ? is bound to the value added right after its
                // clause, so a clause and its adicionarParametro call must stay together and in
                // order.
                consulta.concatenar(" WHERE naturezaDespesa.idNaturezaDespesa = ? ");
                consulta.adicionarParametro(parametrosDaTela.getIdNaturezaDespesa());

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

                // When editing, the rule itself is excluded so it is not counted as its own
                // duplicate.
                if (parametrosDaTela.getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica() != null) {
                        consulta.concatenar(" AND redirecionamento.idRedirecionamentoPorNaturezaDespesaFuncionalProgramatica <> ? ");
                        consulta.adicionarParametro(parametrosDaTela.getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica());
                }

                List<SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel> redirecionamentos = dao.search(SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel.class, consulta);

                for (SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel redirecionamento : redirecionamentos) {
                        for (Competencia competenciaSelecionada : parametrosDaTela.getCompetenciasSelecionadas()) {
                                if (redirecionamento.seAplicaACompetencia(competenciaSelecionada)) {
                                        return true;
                                }
                        }
                }

                return false;
        }

        /**
         * Runs two queries with the same joins and filter: a COUNT for the total and the row query
         * for the data. The count uses plain joins, while the row query uses JOIN FETCH so the
         * nature, its entity and both project/activities arrive loaded with each rule for the view
         * models. Both restrict to the entity code of the current session.
         */
        private Paginacao<SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel> buscarListagemPaginada(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaListagemFormulario formulario, Integer numeroDaPagina, Integer tamanhoDaPagina, Boolean exportacao) {
                ConsultaComParametros count = new ConsultaComParametros(Number.class);
                count.concatenar(" SELECT COUNT(r) ");
                count.concatenar(" FROM SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel r ");
                count.concatenar(" JOIN r.naturezaDespesa naturezaDespesa ");
                count.concatenar(" JOIN naturezaDespesa.entidade entidade ");
                count.concatenar(" JOIN r.deProjetoAtividade deProjetoAtividade ");
                count.concatenar(" JOIN r.paraProjetoAtividade paraProjetoAtividade ");
                count.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
                count.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
                count.concatenar(definirFiltro(formulario));

                Number quantidade = (Number) dao.buscarResultadoUnico(count);

                ConsultaComParametros consulta = new ConsultaComParametros(SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel.class);
                consulta.concatenar(" SELECT r ");
                consulta.concatenar(" FROM SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel r ");
                consulta.concatenar(" JOIN FETCH r.naturezaDespesa naturezaDespesa ");
                consulta.concatenar(" JOIN FETCH naturezaDespesa.entidade entidade ");
                consulta.concatenar(" JOIN FETCH r.deProjetoAtividade deProjetoAtividade ");
                consulta.concatenar(" JOIN FETCH r.paraProjetoAtividade paraProjetoAtividade ");
                consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
                consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
                consulta.concatenar(definirFiltro(formulario));
                // Rows are ordered by nature code only; rules sharing a code have no defined order
                // among themselves.
                consulta.concatenar(" ORDER BY naturezaDespesa.codNaturezaDespesa ");

                // A null exportacao counts as false. In export mode the page number and size are
                // ignored and every matching row is returned, with the count still reported as the
                // total.
                if (exportacao != null && exportacao) {
                        return new Paginacao<SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel>(dao.buscar(consulta), quantidade.intValue());
                } else {
                        return new Paginacao<SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel>(dao.buscarPaginada(consulta, numeroDaPagina, tamanhoDaPagina), quantidade.intValue());
                }
        }

        /**
         * Builds the optional clauses shared by the count and row queries. Each starts with AND
         * because it is appended after the entity-code WHERE, and it relies on the aliases r,
         * naturezaDespesa, deProjetoAtividade and paraProjetoAtividade, which both queries define.
         * With no filter set it stays empty and the lists show every rule of the entity.
         */
        private ConsultaComParametros definirFiltro(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaListagemFormulario formulario) {
                ConsultaComParametros filtro = new ConsultaComParametros();
                if (formulario.getFiltroNaturezaDespesa() != null) {
                        filtro.concatenar(" AND naturezaDespesa.codNaturezaDespesa = :codNaturezaDespesa ");
                        filtro.adicionarParametro("codNaturezaDespesa", formulario.getFiltroNaturezaDespesa());
                }
                // Only the start competence year is compared, so a rule that starts in one year
                // and ends in the next is listed under its start year alone.
                if (formulario.getExercicio() != null) {
                        filtro.concatenar(" AND r.competenciaInicio.nrAnoCompetencia = :exercicio ");
                        filtro.adicionarParametro("exercicio", formulario.getExercicio());
                }
                if (formulario.getIdProjetoAtividade() != null) {
                        // Tipo e ordem ficam em posições fixas da identificação do projeto/atividade.
                        Integer tipo = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(19, 20));
                        // These substrings need an identification of at least 23 characters with
                        // digits at those positions; otherwise substring or parseInt throws and
                        // the listing fails.
                        Integer ordem = Integer.parseInt(formulario.getIdentificaoProjetoAtividade().substring(21, 23));

                        // A project/activity matches when it is either the origin or the
                        // destination of the rule; the same named parameters serve both sides of
                        // the OR.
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
         * Deletes the rule whose id the form carries; without an id nothing happens and the form
         * returns with no message. The loaded rule is copied into the form before deleting, so the
         * screen can still show what was removed.
         */
        public RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario excluir(RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario formulario) {
                if (formulario == null) {
                        formulario = new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaEdicaoFormulario();
                }

                if (formulario.getRedirecionamento() != null && formulario.getRedirecionamento().getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica() != null) {
                        SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel model = dao.find(SrhRedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModel.class, formulario.getRedirecionamento().getIdRedirecionamentoPorNaturezaDespesaFuncionalProgramatica());
                        formulario.setRedirecionamento(new RedirecionamentoPorNaturezaDespesaFuncionalProgramaticaModelView(model));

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
         * Answers the project/activity autocomplete for an exercise. Text that parses as an
         * integer is taken as a type/order code and the name search is dropped, so "12" searches
         * by code 12 while "escola" searches by name. Each match is serialized with its own toJSON
         * and joined inside a jsonObject array.
         */
        public String obterProjetoAtividadeParaAutoCompleteAsJson(String texto, Integer exercicio) {
                Integer tipoOrdem = obterTipoEOrdemConsulta(texto);
                if (tipoOrdem != null) {
                        texto = null;// Ignora a String para fazer a consulta na tipo.
                }

                List<SrhProjetoAtividadeModelView> listaProjetosAtividades = new ProjetoAtividadeBO(dao).obterProjetoAtividadePorNomeOuTipoOrdem(exercicio, texto, tipoOrdem);

                if (listaProjetosAtividades != null && !listaProjetosAtividades.isEmpty()) {
                        StringBuilder json = new StringBuilder();
                        json.append("{\"jsonObject\": [");

                        Iterator<SrhProjetoAtividadeModelView> iterator = listaProjetosAtividades.iterator();
                        // A comma is appended only when another item follows, so three items give
                        // {"jsonObject": [a,b,c]} with no trailing comma.
                        while (iterator.hasNext()) {
                                json.append(iterator.next().toJSON());
                                if (iterator.hasNext()) {
                                        json.append(",");
                                }
                        }
                        json.append("]}");

                        return json.toString();
                } else {
                        // A null or empty result gives an array holding one empty object rather
                        // than an empty array.
                        return retornaListaVazia();
                }
        }

        /**
         * Integer.valueOf throws NumberFormatException for null, blank, non-numeric or
         * space-padded text, so all of those come back as null and the caller falls back to the
         * name search.
         */
        private Integer obterTipoEOrdemConsulta(String texto) {
                try {
                        return Integer.valueOf(texto);
                } catch (NumberFormatException e) {
                        return null;
                }
        }

        /**
         * Produces {"jsonObject": [{}]}, so the client always receives one element, an empty
         * object, when nothing was found.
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
