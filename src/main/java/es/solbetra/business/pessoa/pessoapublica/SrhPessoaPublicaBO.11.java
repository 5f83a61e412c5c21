package es.solbetra.business.pessoa.pessoapublica;

import es.base.TpActionType;
import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Periodo;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.CboOcupacaoModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.irrf.IrrfPfBO;
import es.solbetra.controlador.cadastro.pessoapublica.FormularioMatriculasDaMesmaPessoaFisica;
import es.solbetra.controlador.cadastro.pessoapublica.PessoPublicaDetalheImpostoRendaSimplificadoModelView;
import es.solbetra.controlador.cadastro.pessoapublica.efetivo.PessoaPublicaFuncaoCboModelView;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;
import es.solbetra.model.SrhAutonomoModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import es.solbetra.model.lancamento.SrhRescisaoCompModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SrhPessoaPublicaBO {

    private DaoBase dao;

    /**
     * Looks up a matricula in the session's entidade, excluding anyone with a termino of
     * aposentadoria or pensao. It then keeps the record only if it is still valid in the current
     * competencia, and returns null otherwise.
     */
    public SrhPessoaPublicaModel getPessoaPublicaByMatriculaSemRescisaoCompetenciaAnterior(
            Integer matricula) {
        ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
        consulta.concatenar(" select ");
        consulta.concatenar("   pp ");
        consulta.concatenar(" from ");
        consulta.concatenar("   SrhPessoaPublicaModel pp ");
        consulta.concatenar(" where ");
        consulta.concatenar("   pp.entidade.codEntidade = ? ");
        consulta.adicionarParametro(dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" and pp.matricula = ?");
        consulta.adicionarParametro(matricula);
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
        consulta.concatenar("				WHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
        consulta.concatenar("				WHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        // buscaResultadoUnico expects at most one row per entidade and matricula.
        SrhPessoaPublicaModel pessoaPublica = (SrhPessoaPublicaModel) dao.buscaResultadoUnico(SrhPessoaPublicaModel.class,
                consulta);
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();
        return obterPessoaPublicaAtivaOuComRescisaoRescisaoComplementarNaCompetencia(pessoaPublica, competenciaAtual);
    }

    /**
     * Returns people in the session's entidade who have a cargaHoraria, started by the
     * competencia's last day, and were not dismissed by that day. Unless this is a salary
     * projection, it also drops people who already have a non-cancelled calculo of this tpCalculo
     * in the competencia.
     */
    public List<SrhPessoaPublicaModel> obterListaPessoaPublicasComCargaHoraria(SrhCompetenciaModel competencia,
                                                                               TpCalculoType tpCalculo, CalculoMensalFiltroTelaModelView calculoMensalFiltroTela) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar("   JOIN pessoaPublica.cargaHoraria cargaHoraria ");
        consulta.concatenar("   JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND pessoaPublica.dataInicio <= :dataBase ");
        // Drops anyone with a rescisao on or before the last day of the competencia. The inner
        // JOIN on reintegracaoMatricula together with the IS NULL test is kept exactly as written;
        // changing the join type changes which rescisoes count.
        consulta.concatenar(" AND NOT EXISTS (");
        consulta.concatenar("		SELECT 1 FROM SrhRescisaoModel rescisao	");
        consulta.concatenar("   	JOIN rescisao.reintegracaoMatricula reintegracaoMatricula");
        consulta.concatenar("   	JOIN rescisao.pessoaPublica pessoaPublica2");
        consulta.concatenar("		WHERE pessoaPublica2.idPessoaPublica = pessoaPublica.idPessoaPublica ");
        consulta.concatenar("		AND rescisao.dtRescisao <= :dataBase	");
        consulta.concatenar("		AND reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
        consulta.concatenar(") ");
        // The calculo exclusion is skipped only for projecao salarial, so projections may include
        // people already calculated. idCompetencia and tpCalculo are bound only in this branch,
        // because only then do they appear in the query.
        if (calculoMensalFiltroTela == null || !calculoMensalFiltroTela.getEhProjecaoSalarial()) {
            consulta.concatenar(" AND NOT EXISTS ( ");
            consulta.concatenar(" 		SELECT 1 FROM SrhCalculoModel calculo ");
            consulta.concatenar("   	JOIN calculo.execucao execucao");
            consulta.concatenar("   	JOIN calculo.competencia competencia");
            consulta.concatenar("   	WHERE competencia.idCompetencia = :idCompetencia ");
            consulta.concatenar("   	AND execucao.dataCancelamento IS NULL");
            consulta.concatenar("   	AND calculo.tpCalculo = :tpCalculo ");
            consulta.concatenar("   	AND calculo.pessoaPublica.idPessoaPublica = pessoaPublica.idPessoaPublica ");
            consulta.concatenar(" ) ");
            consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
            consulta.adicionarParametro("tpCalculo", tpCalculo);
        }
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("dataBase", competencia.getUltimoDia());
        return dao.buscar(consulta);
    }

    /**
     * Returns the record only if it still counts for the competencia: no rescisao as of its first
     * day, a reintegracao active on its last day, or a rescisao (or complementar) falling inside
     * it. Otherwise returns null. A null input gives null.
     */
    private SrhPessoaPublicaModel obterPessoaPublicaAtivaOuComRescisaoRescisaoComplementarNaCompetencia(
            SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competenciaAtual) {
        if (pessoaPublica == null) {
            return null;
        }
        SrhRescisaoModel rescisao = pessoaPublica.getRescisao(competenciaAtual.getPrimeiroDia());
        if (rescisao == null) {
            return pessoaPublica;
        }
        // A reintegracao counts only when it is active on the last day of the competencia, not
        // merely at some point in it.
        if (rescisao.getReintegracaoMatricula() != null &&
                rescisao.getReintegracaoMatricula().estaAtivaNaData(competenciaAtual.getUltimoDia())) {
            return pessoaPublica;
        }
        /* Caso possua rescisão verifica nas rescisões complementares */
        Periodo periodo = new Periodo(competenciaAtual.paraCompetencia());
        // When complementares exist, only their dates are checked; the main dtRescisao is then
        // ignored even if it falls in the periodo.
        if (rescisao.getRescisoesComplementares() != null) {
            for (SrhRescisaoCompModel resCom : rescisao.getRescisoesComplementares()) {
                if (periodo.aDataEstaNoPeriodo(resCom.getDtRescisaoComp())) {
                    return pessoaPublica;
                }
            }
        } else {
            if (periodo.aDataEstaNoPeriodo(rescisao.getDtRescisao())) {
                return pessoaPublica;
            }
        }

        return null;
    }

    /**
     * Applies the grid of funcao/CBO rows to the servidor. DELETE rows without an id are skipped,
     * since nothing was ever stored for them. Blank rows are ignored for INSERT and UPDATE.
     */
    private void executeFuncaoCbo(SrhServidorModel servidor,
                                  List<PessoaPublicaFuncaoCboModelView> listPessoaPublicaFuncaoCbo) {
        SrhCargoModel cargo;
        CboOcupacaoModel ocupacao;
        SrhPessoaPublicaCboModel model;

        if (listPessoaPublicaFuncaoCbo != null && !listPessoaPublicaFuncaoCbo.isEmpty()) {
            for (PessoaPublicaFuncaoCboModelView modelView : listPessoaPublicaFuncaoCbo) {
                // A fresh model is used only by the INSERT branch; DELETE and UPDATE replace it
                // with the stored row.
                model = new SrhPessoaPublicaCboModel();
                if (TpActionType.DELETE.equals(modelView.getTpAction())) {
                    if (modelView.getIdPessoaPublicaCbo() == null) {
                        continue;
                    }
                    model = (SrhPessoaPublicaCboModel) dao.find(SrhPessoaPublicaCboModel.class,
                            modelView.getIdPessoaPublicaCbo());
                    if (model != null) {
                        dao.excluir(model);
                    }
                } else if (!modelView.ehLinhaEmBranco()) {
                    // The ocupacao and cargo are resolved once and shared by INSERT and UPDATE.
                    // cargo stays null when no id is given.
                    ocupacao = (CboOcupacaoModel) dao.find(CboOcupacaoModel.class, modelView.getIdOcupacao());
                    cargo = null;
                    if (modelView.getIdSrhCargo() != null) {
                        cargo = (SrhCargoModel) dao.find(SrhCargoModel.class, modelView.getIdSrhCargo());
                    }
                    if (TpActionType.INSERT.equals(modelView.getTpAction())) {
                        model.setPessoaPublica(servidor);
                        model.setDescricaoFuncao(modelView.getDescricaoFuncao());
                        model.setOcupacao(ocupacao);
                        model.setDataInicio(modelView.getDataInicio());
                        model.setDataFim(modelView.getDataFim());
                        model.setCargo(cargo);
                        dao.inserir(model);
                    } else if (TpActionType.UPDATE.equals(modelView.getTpAction()) || TpActionType.IGNORE
                            .equals(modelView.getTpAction()) && modelView.getIdPessoaPublicaCbo() != null) {
                        model = (SrhPessoaPublicaCboModel) dao.find(SrhPessoaPublicaCboModel.class,
                                modelView.getIdPessoaPublicaCbo());
                        model.setPessoaPublica(servidor);
                        model.setDescricaoFuncao(modelView.getDescricaoFuncao());
                        model.setOcupacao(ocupacao);
                        model.setDataInicio(modelView.getDataInicio());
                        model.setDataFim(modelView.getDataFim());
                        model.setCargo(cargo);
                        dao.atualizar(model);
                    }
                }
            }
        }
    }

    /**
     * Builds the list of every matricula and autonomo record of the pessoa fisica in the entidade.
     * Each entry is priced against the IRRF table in force.
     */
    public FormularioMatriculasDaMesmaPessoaFisica carregaListaMatriculasDaMesmaPessoa(Integer codPessoa) {
        FormularioMatriculasDaMesmaPessoaFisica formulario = new FormularioMatriculasDaMesmaPessoaFisica();
        List<PessoPublicaDetalheImpostoRendaSimplificadoModelView> matriculas = new ArrayList<>();

        List<SrhPessoaPublicaModel> matriculasDaPessoaFisica = obterMatriculasPessoaFisica(codPessoa);
        SrhCompetenciaModel competenciaAtual = new CompetenciaBO(dao).getCompetenciaAtual();

        // The Conexao is opened only to read the IRRF table and is closed by try-with-resources.
        // Any failure, including one from the loops, surfaces as the IRRF read error.
        try (Conexao conexao = new Conexao(dao.getEntityManager(), dao.getAuxSession())) {
            SrhImpostoRendaPfModel tabelaIRRF = new IrrfPfBO(dao.getAuxSession()).buscarSrhImpostoRendaPfVigente(
                    conexao);

            for (SrhPessoaPublicaModel pessoaPublica : matriculasDaPessoaFisica) {
                PessoPublicaDetalheImpostoRendaSimplificadoModelView ppModelView = new PessoPublicaDetalheImpostoRendaSimplificadoModelView(
                        pessoaPublica, tabelaIRRF);
                ppModelView.setSituacao(obterSituacaoPP(pessoaPublica, competenciaAtual));
                matriculas.add(ppModelView);
            }

            // Autonomo entries get no situacao, because obterSituacaoPP applies only to pessoa
            // publica.
            List<SrhAutonomoModel> autonomosDaPessoaFisica = obterAutonomosDaPessoaFisica(codPessoa);
            for (SrhAutonomoModel autonomo : autonomosDaPessoaFisica) {
                PessoPublicaDetalheImpostoRendaSimplificadoModelView ppModelView = new PessoPublicaDetalheImpostoRendaSimplificadoModelView(
                        autonomo, tabelaIRRF);
                matriculas.add(ppModelView);
            }

            formulario.setMatriculasDaPessoaFisica(matriculas);
        } catch (Exception e) {
            throw new ExceptionBusiness("Erro ao ler tabela IRRF [SRH].", e);
        }

        return formulario;
    }

    /**
     * The label depends only on whether a rescisao exists as of the competencia's first day.
     * Reintegracao and complementares are not considered here, unlike the active check above.
     */
    private String obterSituacaoPP(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia) {
        /* Ativo */
        if (pessoaPublica.getRescisao(competencia.getPrimeiroDia()) == null) {
            return "Ativo";
        }

        return "Não ativo";
    }

    public List<SrhPessoaPublicaModel> obterMatriculasPessoaFisica(Integer codPessoa) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
        consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND pessoaPublica.pessoaFisica.codPessoa = :codPessoa ");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);
        return dao.buscar(consulta);
    }

    private List<SrhAutonomoModel> obterAutonomosDaPessoaFisica(Integer codPessoa) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhAutonomoModel.class);
        consulta.concatenar(" SELECT autonomo FROM SrhAutonomoModel autonomo");
        consulta.concatenar(" JOIN autonomo.entidade entidade");
        consulta.concatenar(" JOIN autonomo.pessoaFisica pessoaFisica");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa");

        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);

        return dao.buscar(consulta);
    }

    /**
     * Lists the comissionado records of the pessoa fisica, with rescisoes fetched eagerly. A
     * non-null idPessoaPublica excludes that record, so the current one is not compared with
     * itself.
     */
    public List<SrhPessoaPublicaModel> buscarComissionadosPorPessoaFisica(Integer codPessoa, Integer idPessoaPublica) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pessoaPublica  ");
        consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
        // A fetch join over a collection can repeat the same pessoaPublica once per rescisao,
        // depending on how dao.buscar handles results.
        consulta.concatenar(" LEFT JOIN FETCH pessoaPublica.rescisoes rescisoes ");
        consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
        consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade");
        consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa");
        consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :tipoPessoaPublica");

        if (idPessoaPublica != null) {
            consulta.concatenar(" AND pessoaPublica.idPessoaPublica <> :idPessoaPublica ");
            consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
        }

        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);
        consulta.adicionarParametro("tipoPessoaPublica", TipoPessoaPublicaType.COMISSIONADO);

        return dao.buscar(consulta);
    }

    public List<SrhPessoaPublicaModel> obterMatriculasAtivasPessoaFisica(Integer codPessoa, Date dataBase) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
        consulta.concatenar(" SELECT pp FROM SrhPessoaPublicaModel pp ");
        consulta.concatenar(" JOIN pp.entidade entidade ");
        consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
        consulta.concatenar(" AND pp.pessoaFisica.codPessoa = :codPessoa ");
        // Inactive means a rescisao on or before the first day of the competencia, with no linked
        // reintegracao, no reintegracao whose dataFinanceira is on or after that first day, and no
        // complementar inside the competencia. Such a rescisao excludes the matricula.
        consulta.concatenar(" AND NOT EXISTS (");
        consulta.concatenar("   SELECT 1 FROM SrhRescisaoModel r ");
        consulta.concatenar("   WHERE r.pessoaPublica.idPessoaPublica = pp.idPessoaPublica ");
        consulta.concatenar("   AND r.dtRescisao <= :primeiroDia ");
        consulta.concatenar("   AND r.reintegracaoMatricula.idReintegracaoMatricula IS NULL ");
        // se existe reintegração mas não está ativa na competência, leva em
        // consideração que a matrícula está inativa
        consulta.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhReintegracaoMatriculaModel reintegracao ");
        consulta.concatenar("       JOIN reintegracao.rescisao rescisaoReintegrada ");
        consulta.concatenar("       WHERE rescisaoReintegrada.idRescisao = r.idRescisao");
        consulta.concatenar("       AND reintegracao.dataFinanceira >= :primeiroDia ");
        consulta.concatenar("     ) ");
        consulta.concatenar("     AND NOT EXISTS (SELECT 1 FROM SrhRescisaoCompModel complementar ");
        consulta.concatenar("       JOIN complementar.rescisao rescisaoComplementar ");
        consulta.concatenar("       WHERE rescisaoComplementar.idRescisao = r.idRescisao ");
        consulta.concatenar("       AND complementar.dtRescisaoComp BETWEEN :primeiroDia AND :ultimoDia");
        consulta.concatenar("     ) ");
        consulta.concatenar(" ) ");
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoAposentadoriaModel terminoAposentadoria ");
        consulta.concatenar("				WHERE terminoAposentadoria.aposentado.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        consulta.concatenar(" AND NOT EXISTS ( ");
        consulta.concatenar("				SELECT 1 FROM SrhTerminoPensaoModel terminoPensao ");
        consulta.concatenar("				WHERE terminoPensao.pensionista.idPessoaPublica = pp.idPessoaPublica");
        consulta.concatenar(" )");
        // The competencia is derived from dataBase; its first and last days bound every date test
        // in the query above.
        SrhCompetenciaModel competencia = new CompetenciaBO(dao).getCompetencia(dataBase);
        consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
        consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.adicionarParametro("codPessoa", codPessoa);
        return dao.buscar(consulta);
    }

    /**
     * Filters by matricula within the session's entidade.
     */
    public List<SrhAcumulaPessoaPublicaNomeadaModel> obterListaAcumulaPessoaPublicaNomeadaModel(Integer matricula) {
        ConsultaComParametros consulta = new ConsultaComParametros(SrhAcumulaPessoaPublicaNomeadaModel.class);
        consulta.concatenar(" SELECT ");
        consulta.concatenar("   acumulaPessoaPublica ");
        consulta.concatenar(" FROM");
        consulta.concatenar("   SrhAcumulaPessoaPublicaNomeadaModel acumulaPessoaPublica");
        consulta.concatenar("   JOIN acumulaPessoaPublica.pessoaPublica pessoaPublica");
        consulta.concatenar("   JOIN pessoaPublica.entidade entidade");
        consulta.concatenar("  WHERE");
        consulta.concatenar("    entidade.codEntidade = :codEntidade");
        consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
        consulta.concatenar(" AND acumulaPessoaPublica.pessoaPublica.matricula = :matricula ");
        consulta.adicionarParametro("matricula", matricula);
        return dao.buscar(consulta);
    }


}
