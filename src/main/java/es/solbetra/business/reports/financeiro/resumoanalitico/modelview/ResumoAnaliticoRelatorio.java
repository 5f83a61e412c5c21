/*
 * Collects the header data and grouped totals for a Jasper report of calculation items, named
 * rptResumoAnalitico and delivered as a PDF. The constructor copies screen parameters and session
 * data into mostly final fields, including the entity logo read from disk. Each call to
 * adicionarItemCalculo routes one calculation item into a group chosen by tpAgrupamento, where
 * both the group and a per-person entry inside it accumulate the item. When the empenho/retenção
 * total is requested, the item also goes into a second list keyed by resource source. The report
 * layer then reads everything through the getters.
 */
package es.solbetra.business.reports.financeiro.resumoanalitico.modelview;

import es.brucutu.utils.TreatNull;
import es.common.business.security.AuxSessionModel;
import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.scp55.model.Scp55OrgaoModel;
import es.model.scp55.model.Scp55UnidadeModel;
import es.model.sgpm.model.LocalModel;
import es.solbetra.business.contabilidade.redirecionamento.modelview.RedirecionamentoOuOrcamentoModelView;
import es.solbetra.business.reports.financeiro.resumoanalitico.tela.ResumoAnaliticoParametrosDaTela;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpAgrupamentoResumoAnaliticoType;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhGrupoReajusteModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ResumoAnaliticoRelatorio {
    private final String dsCompetencia;
    private final String dsCriteriosSelecao;
    private final String dsEntidade;
    private final String dsSgSistema;
    private final Date dtEmissao;
    private final String externalName = "ResumoAnalitico.pdf";
    private InputStream imagemBrasao;
    /**
     * Can be changed through setNomeJasper, unlike nomeReportFile, which stays fixed.
     */
    private String nomeJasper = "rptResumoAnalitico";
    private final String nomeOperadorEmissao;
    private final String nomeRelatorio;
    private final String nomeReportFile = "rptResumoAnalitico.jasper";
    private final String nrVersaoSistema;
    private final TpOrdenacaoResumoAnaliticoType ordenacao;
    private final String pastaDosReports;
    /**
     * Holds groups in first-seen order; each adicionarItemCalculo call scans it linearly, so cost
     * grows with the number of distinct group keys.
     */
    private List<ResumoAnaliticoRelatorioAgrupamento> agrupamentos = new ArrayList<>();
    private byte[] imagemMarcaDagua;
    private final boolean exibirBaseDeCalculo;
    private final boolean exibirPatronais;
    private final boolean exibirTotalEmpenhoRetencaoRealizavel;
    /**
     * Null selects the single unnamed group path in adicionarItemCalculo; the field is not final,
     * but no shown code reassigns it after construction.
     */
    private TpAgrupamentoResumoAnaliticoType tpAgrupamento;
    /**
     * Kept apart from agrupamentos: filled only when exibirTotalEmpenhoRetencaoRealizavel is true,
     * keyed by resource source whatever tpAgrupamento is, and holding item totals without
     * per-person entries.
     */
    private List<ResumoAnaliticoRelatorioAgrupamento> listaFonteRecurso = new ArrayList<>();

    /**
     * Everything except the two lists, the logo stream, the watermark and the Jasper name is fixed
     * here, so changing a display flag or the ordering means building a new instance. The emission
     * date is taken at construction rather than at rendering, and the logo file is read eagerly,
     * so an unreadable logo makes construction fail with a RuntimeException.
     */
    public ResumoAnaliticoRelatorio(ResumoAnaliticoParametrosDaTela parametrosDaTela, AuxSessionModel auxSession, String nomeGrupoPessoaPublica, String nomeAgenteIntegrador) {
        if (parametrosDaTela.getTpCalculo() == null) {
            this.nomeRelatorio = "RESUMO ANALÍTICO - TIPO DE CÁLCULO: TODOS";
        } else {
            this.nomeRelatorio = "RESUMO ANALÍTICO - " + parametrosDaTela.getTpCalculo().getDescription().toUpperCase();
        }
        this.dsEntidade = auxSession.getEntidade().getNome();
        this.dsSgSistema = auxSession.getSgModulo();
        this.nrVersaoSistema = auxSession.getNrVersaoSistema();
        this.nomeOperadorEmissao = auxSession.getOperadorLogado().getNome();
        this.dtEmissao = Calendar.getInstance().getTime();
        this.imagemBrasao = obterImagemBrasao(auxSession);
        this.pastaDosReports = auxSession.getCaminhoDaPastaReports();
        this.dsCriteriosSelecao = parametrosDaTela.obterDsCriteriosSelecao(nomeGrupoPessoaPublica, nomeAgenteIntegrador);
        this.dsCompetencia = parametrosDaTela.obterDsCompetencia();
        this.ordenacao = parametrosDaTela.getOrdem();
        this.tpAgrupamento = parametrosDaTela.getAgrupamento();
        this.exibirBaseDeCalculo = parametrosDaTela.isExibirBaseDeCalculo();
        this.exibirTotalEmpenhoRetencaoRealizavel = parametrosDaTela.isExibirTotalEmpenhoRetencaoRealizavel();
        this.exibirPatronais = parametrosDaTela.isExibirValoresPatonais();
    }

    /**
     * Each grouping branch follows one pattern: derive a key from the item and scan agrupamentos
     * for a group whose idAgrupador matches. On a hit, the item is added to the matching person
     * entry and to the group. On a miss, a group is created through
     * instanciarResumoAnaliticoRelatorioAgrupamento, labelled, given the item and a new person
     * entry, and appended. For example, with COMPETENCIA and items A and B from one competência
     * and C from another, three calls leave two groups, the first holding A and B.
     * contabilidadeModelView is dereferenced here only behind null checks and is otherwise passed
     * through to the lookups.
     */
    public void adicionarItemCalculo(SrhItemCalculoModel item, RedirecionamentoOuOrcamentoModelView contabilidadeModelView) {
        if (this.tpAgrupamento != null) {
            SrhPessoaPublicaModel pessoaPublica = item.getCalculo().getPessoaPublica();
            if (this.tpAgrupamento.equals(TpAgrupamentoResumoAnaliticoType.COMPETENCIA)) {
                SrhCompetenciaModel competencia = item.getCalculo().getCompetencia();
                boolean possuiCompetencia = false;
                Iterator<ResumoAnaliticoRelatorioAgrupamento> it = this.agrupamentos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResumoAnaliticoRelatorioAgrupamento rel = it.next();
                    // A group is created only after a full scan misses, so the list holds at most
                    // one group per normalized key, and the break after the first match relies on
                    // that. Both sides go through TreatNull.getInteger, so the item's key and the
                    // stored idAgrupador are normalized the same way in every branch.
                    if (TreatNull.getInteger(competencia.getCompetenciaComoUnicoInt()).equals(TreatNull.getInteger(rel.getIdAgrupador()))) {
                        possuiCompetencia = true;
                        // For an existing group, the lookup also receives pessoaPublica, while new
                        // groups use the two-argument lookup. Either returns the person entry that
                        // then accumulates the item.
                        ResumoAnaliticoPessoaPublica pessoa = rel.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(pessoaPublica, item, contabilidadeModelView);
                        pessoa.adicionarVerba(item);
                        rel.adicionarVerba(item);
                        break;
                    }
                }
                if (!possuiCompetencia) {
                    ResumoAnaliticoRelatorioAgrupamento agrupamento = instanciarResumoAnaliticoRelatorioAgrupamento();
                    agrupamento.setIdAgrupador(competencia.getCompetenciaComoUnicoInt());
                    // The numeric key comes from getCompetenciaComoUnicoInt, while the label is
                    // the competência written out via paraCompetencia().porExtenso().
                    agrupamento.setNomeAgrupador(competencia.paraCompetencia().porExtenso());
                    agrupamento.adicionarVerba(item);
                    ResumoAnaliticoPessoaPublica pessoa = agrupamento.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(item, contabilidadeModelView);
                    pessoa.adicionarVerba(item);
                    this.agrupamentos.add(agrupamento);
                }
            } else if (this.tpAgrupamento.equals(TpAgrupamentoResumoAnaliticoType.ORGAO)) {
                // Empty models stand in for each missing link of local de exercício to unidade to
                // órgão, so a person without a complete chain is keyed by the id of a fresh
                // Scp55OrgaoModel instead of failing on null.
                Scp55LocalExercicioModel local = new Scp55LocalExercicioModel();
                Scp55UnidadeModel unidade = new Scp55UnidadeModel();
                Scp55OrgaoModel orgao = new Scp55OrgaoModel();
                if (pessoaPublica.getLocalExercicio() != null) {
                    local = pessoaPublica.getLocalExercicio();
                }
                if (local.getUnidade() != null) {
                    unidade = local.getUnidade();
                }
                if (unidade.getOrgao() != null) {
                    orgao = unidade.getOrgao();
                }
                boolean possuiOrgao = false;
                Iterator<ResumoAnaliticoRelatorioAgrupamento> it = this.agrupamentos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResumoAnaliticoRelatorioAgrupamento rel = it.next();
                    if (TreatNull.getInteger(orgao.getIdOrgao()).equals(TreatNull.getInteger(rel.getIdAgrupador()))) {
                        possuiOrgao = true;
                        ResumoAnaliticoPessoaPublica pessoa = rel.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(pessoaPublica, item, contabilidadeModelView);
                        pessoa.adicionarVerba(item);
                        rel.adicionarVerba(item);
                        break;
                    }
                }
                if (!possuiOrgao) {
                    ResumoAnaliticoRelatorioAgrupamento agrupamento = instanciarResumoAnaliticoRelatorioAgrupamento();
                    // A null órgão id yields a group with a null key and an empty label. That
                    // group collects every later person whose órgão id normalizes to the same
                    // value.
                    agrupamento.setIdAgrupador(orgao.getIdOrgao() != null ? orgao.getIdOrgao() : null);
                    agrupamento.setNomeAgrupador(orgao.getIdOrgao() != null ? orgao.getNome() : "");
                    agrupamento.adicionarVerba(item);
                    ResumoAnaliticoPessoaPublica pessoa = agrupamento.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(item, contabilidadeModelView);
                    pessoa.adicionarVerba(item);
                    this.agrupamentos.add(agrupamento);
                }
            } else if (this.tpAgrupamento.equals(TpAgrupamentoResumoAnaliticoType.LOCAL_TRABALHO)) {
                // A fresh LocalModel stands in when the person has no local de exercício. The key
                // is then read through getPk, and a null pk gives a null key.
                LocalModel local = new LocalModel();
                if (pessoaPublica.getLocalExercicio() != null) {
                    local = pessoaPublica.getLocalExercicio().getLocal();
                }
                boolean possuiLocal = false;
                Iterator<ResumoAnaliticoRelatorioAgrupamento> it = this.agrupamentos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResumoAnaliticoRelatorioAgrupamento rel = it.next();
                    if (TreatNull.getInteger(local.getPk() != null ? local.getPk().getCodLocal() : null).equals(TreatNull.getInteger(rel.getIdAgrupador()))) {
                        possuiLocal = true;
                        ResumoAnaliticoPessoaPublica pessoa = rel.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(pessoaPublica, item, contabilidadeModelView);
                        pessoa.adicionarVerba(item);
                        rel.adicionarVerba(item);
                        break;
                    }
                }
                if (!possuiLocal) {
                    ResumoAnaliticoRelatorioAgrupamento agrupamento = instanciarResumoAnaliticoRelatorioAgrupamento();
                    // Key and label both depend on getPk: with no pk, the group gets a null key
                    // and an empty label. Here the group is appended before its person entry is
                    // created, unlike the other branches. The outcome is the same because the list
                    // is not read in between.
                    agrupamento.setIdAgrupador(local.getPk() != null ? local.getPk().getCodLocal() : null);
                    agrupamento.setNomeAgrupador(local.getPk() != null ? local.getNome() : "");
                    agrupamento.adicionarVerba(item);
                    this.agrupamentos.add(agrupamento);
                    ResumoAnaliticoPessoaPublica pessoa = agrupamento.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(item, contabilidadeModelView);
                    pessoa.adicionarVerba(item);
                }
            } else if (this.tpAgrupamento.equals(TpAgrupamentoResumoAnaliticoType.GRUPO_REAJUSTE)) {
                // A fresh SrhGrupoReajusteModel stands in when the person has no readjustment
                // group. Those people share one group keyed by its id, labelled with an empty
                // string when that id is null.
                SrhGrupoReajusteModel grupoReajuste = new SrhGrupoReajusteModel();
                if (pessoaPublica.getGrupoReajuste() != null) {
                    grupoReajuste = pessoaPublica.getGrupoReajuste();
                }
                boolean possuiGrupoReajuste = false;
                Iterator<ResumoAnaliticoRelatorioAgrupamento> it = this.agrupamentos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResumoAnaliticoRelatorioAgrupamento rel = it.next();
                    if (TreatNull.getInteger(grupoReajuste.getIdGrupoReajuste()).equals(TreatNull.getInteger(rel.getIdAgrupador()))) {
                        possuiGrupoReajuste = true;
                        ResumoAnaliticoPessoaPublica pessoa = rel.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(pessoaPublica, item, contabilidadeModelView);
                        pessoa.adicionarVerba(item);
                        rel.adicionarVerba(item);
                        break;
                    }
                }
                if (!possuiGrupoReajuste) {
                    ResumoAnaliticoRelatorioAgrupamento agrupamento = instanciarResumoAnaliticoRelatorioAgrupamento();
                    agrupamento.setIdAgrupador(grupoReajuste.getIdGrupoReajuste() != null ? grupoReajuste.getIdGrupoReajuste() : null);
                    agrupamento.setNomeAgrupador(grupoReajuste.getIdGrupoReajuste() != null ? grupoReajuste.getDescricao() : "");
                    agrupamento.adicionarVerba(item);
                    ResumoAnaliticoPessoaPublica pessoa = agrupamento.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(item, contabilidadeModelView);
                    pessoa.adicionarVerba(item);
                    this.agrupamentos.add(agrupamento);
                }
            } else if (this.tpAgrupamento.equals(TpAgrupamentoResumoAnaliticoType.FONTE_RECURSO) && contabilidadeModelView != null) {
                boolean possuiFonteRecurso = false;
                Iterator<ResumoAnaliticoRelatorioAgrupamento> it = this.agrupamentos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResumoAnaliticoRelatorioAgrupamento rel = it.next();
                    if (TreatNull.getInteger(contabilidadeModelView.getFonteRecursoId()).equals(TreatNull.getInteger(rel.getIdAgrupador()))) {
                        possuiFonteRecurso = true;
                        ResumoAnaliticoPessoaPublica pessoa = rel.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExistaOrgao(pessoaPublica, item, contabilidadeModelView);
                        pessoa.adicionarVerba(item);
                        rel.adicionarVerba(item);
                        break;
                    }
                }
                if (!possuiFonteRecurso) {
                    ResumoAnaliticoRelatorioAgrupamento agrupamento = instanciarResumoAnaliticoRelatorioAgrupamento();
                    // Key and label come from the accounting view rather than from the person, so
                    // one person can appear under several source groups if their items carry
                    // different sources.
                    agrupamento.setIdAgrupador(contabilidadeModelView.getFonteRecursoId() != null ? contabilidadeModelView.getFonteRecursoId() : null);
                    agrupamento.setNomeAgrupador(contabilidadeModelView.getFonteRecursoId() != null ? contabilidadeModelView.descricaoFonteRecursoNome() : "");
                    agrupamento.adicionarVerba(item);
                    ResumoAnaliticoPessoaPublica pessoa = agrupamento.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(item, contabilidadeModelView);
                    pessoa.adicionarVerba(item);
                    this.agrupamentos.add(agrupamento);
                }
            }
        } else {
            // Sem agrupamento: todos os itens vão para um único agrupamento
            ResumoAnaliticoRelatorioAgrupamento agrupamento;
            // The first element is reused as the single group. On the first call it is created
            // with a null key and an empty label and, unlike groups from
            // instanciarResumoAnaliticoRelatorioAgrupamento, without a tpAgrupamento.
            if (!this.agrupamentos.isEmpty()) {
                agrupamento = this.agrupamentos.get(0);
            } else {
                agrupamento = new ResumoAnaliticoRelatorioAgrupamento();
                agrupamento.setExibirTotalEmpenhoRetencaoRealizavel(this.exibirTotalEmpenhoRetencaoRealizavel);
                agrupamento.setExibirPatronais(this.exibirPatronais);
                agrupamento.setOrdenacao(this.ordenacao);
                agrupamento.setIdAgrupador(null);
                agrupamento.setNomeAgrupador("");
                this.agrupamentos.add(agrupamento);
            }
            ResumoAnaliticoPessoaPublica pessoa = agrupamento.buscarPessoaPorCodigoCriandoUmaNovaCasoNaoExista(item, contabilidadeModelView);
            pessoa.adicionarVerba(item);
            // These flags are reapplied on every call; the source fields are final, so the values
            // never change. This is the only place exibirBaseDeCalculo is set for the single
            // group, since its creation above does not set it.
            agrupamento.setExibirBaseDeCalculo(this.exibirBaseDeCalculo);
            agrupamento.setExibirPatronais(this.exibirPatronais);
            agrupamento.adicionarVerba(item);
        }
        // Runs after, and independently of, the grouping above. With this flag on, each item that
        // has an accounting view is added once to its display group and once to its
        // resource-source entry.
        if (this.exibirTotalEmpenhoRetencaoRealizavel) {
            boolean possuiFonteRecurso = false;
            if (contabilidadeModelView != null) {
                Iterator<ResumoAnaliticoRelatorioAgrupamento> it = this.listaFonteRecurso.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ResumoAnaliticoRelatorioAgrupamento rel = it.next();
                    // Uses the same normalized-key match as the grouping branches, but against
                    // listaFonteRecurso, so a source group in agrupamentos and its twin here
                    // accumulate separately.
                    if (TreatNull.getInteger(contabilidadeModelView.getFonteRecursoId()).equals(TreatNull.getInteger(rel.getIdAgrupador()))) {
                        possuiFonteRecurso = true;
                        rel.adicionarVerba(item);
                        break;
                    }
                }
                // Entries here accumulate the item only at group level. No person entry is
                // created, so these totals carry no per-person breakdown.
                if (!possuiFonteRecurso) {
                    ResumoAnaliticoRelatorioAgrupamento agrupamento = instanciarResumoAnaliticoRelatorioAgrupamento();
                    agrupamento.setIdAgrupador(contabilidadeModelView.getFonteRecursoId() != null ? contabilidadeModelView.getFonteRecursoId() : null);
                    agrupamento.setNomeAgrupador(contabilidadeModelView.getFonteRecursoId() != null ? contabilidadeModelView.descricaoFonteRecursoNome() : "");
                    agrupamento.adicionarVerba(item);
                    this.listaFonteRecurso.add(agrupamento);
                }
            }
        }
    }

    /**
     * Shared factory for every keyed group: it copies the display flags, ordering and grouping
     * type, and the caller still sets key and label. The single unnamed group in the else path is
     * built by hand instead.
     */
    private ResumoAnaliticoRelatorioAgrupamento instanciarResumoAnaliticoRelatorioAgrupamento() {
        ResumoAnaliticoRelatorioAgrupamento agrupamento = new ResumoAnaliticoRelatorioAgrupamento();
        agrupamento.setExibirBaseDeCalculo(this.exibirBaseDeCalculo);
        agrupamento.setExibirTotalEmpenhoRetencaoRealizavel(this.exibirTotalEmpenhoRetencaoRealizavel);
        agrupamento.setExibirPatronais(this.exibirPatronais);
        agrupamento.setOrdenacao(this.ordenacao);
        agrupamento.setTpAgrupamento(this.tpAgrupamento);
        return agrupamento;
    }

    public String getDsCompetencia() {
        return this.dsCompetencia;
    }

    public String getDsCriteriosSelecao() {
        return this.dsCriteriosSelecao;
    }

    public String getDsEntidade() {
        return this.dsEntidade;
    }

    public String getDsSgSistema() {
        return this.dsSgSistema;
    }

    public Date getDtEmissao() {
        return this.dtEmissao;
    }

    public String getExternalName() {
        return this.externalName;
    }

    public InputStream getImagemBrasao() {
        return this.imagemBrasao;
    }

    public String getNomeJasper() {
        return this.nomeJasper;
    }

    public String getNomeOperadorEmissao() {
        return this.nomeOperadorEmissao;
    }

    public String getNomeRelatorio() {
        return this.nomeRelatorio;
    }

    public String getNomeReportFile() {
        return this.nomeReportFile;
    }

    public String getNrVersaoSistema() {
        return this.nrVersaoSistema;
    }

    public TpOrdenacaoResumoAnaliticoType getOrdenacao() {
        return this.ordenacao;
    }

    public String getPastaDosReports() {
        return this.pastaDosReports;
    }

    /**
     * Replaces the stream that the constructor loaded from getDsPathLogoEntidade.
     */
    public void setImagemBrasao(InputStream imagemBrasao) {
        this.imagemBrasao = imagemBrasao;
    }

    public void setNomeJasper(String nomeJasper) {
        this.nomeJasper = nomeJasper;
    }

    /**
     * Reads the whole logo file into memory and returns a ByteArrayInputStream over those bytes.
     * The stream keeps one read position, so a consumer reading it a second time gets no data
     * unless it calls reset first.
     */
    private InputStream obterImagemBrasao(AuxSessionModel auxSession) {
        Path path = Paths.get(auxSession.getDsPathLogoEntidade());
        try {
            return new ByteArrayInputStream(Files.readAllBytes(path));
        } catch (IOException e) {
            // Keeps the IOException as the cause, so the failing path and the underlying error
            // stay visible in the stack trace.
            throw new RuntimeException("Erro ao ler o brasão da entidade", e);
        }
    }

    /**
     * Returns the live list, not a copy. Changes made by the caller, such as sorting, are what the
     * report sees and what later adicionarItemCalculo calls search.
     */
    public List<ResumoAnaliticoRelatorioAgrupamento> getAgrupamentos() {
        return this.agrupamentos;
    }

    /**
     * Swapping the list changes where later adicionarItemCalculo calls look for and append groups.
     * The ungrouped path then reuses whatever element sits at index 0.
     */
    public void setAgrupamentos(List<ResumoAnaliticoRelatorioAgrupamento> agrupamentos) {
        this.agrupamentos = agrupamentos;
    }

    /**
     * Neither the constructor nor adicionarItemCalculo fills this, so it stays null until
     * setImagemMarcaDagua is called.
     */
    public byte[] getImagemMarcaDagua() {
        return this.imagemMarcaDagua;
    }

    public void setImagemMarcaDagua(byte[] imagemMarcaDagua) {
        this.imagemMarcaDagua = imagemMarcaDagua;
    }

    public boolean isExibirBaseDeCalculo() {
        return this.exibirBaseDeCalculo;
    }

    public boolean isExibirTotalEmpenhoRetencaoRealizavel() {
        return this.exibirTotalEmpenhoRetencaoRealizavel;
    }

    public boolean isExibirPatronais() {
        return this.exibirPatronais;
    }

    /**
     * Live list of resource-source totals. It is empty unless exibirTotalEmpenhoRetencaoRealizavel
     * was true and items came with an accounting view.
     */
    public List<ResumoAnaliticoRelatorioAgrupamento> getListaFonteRecurso() {
        return this.listaFonteRecurso;
    }

    /**
     * Replacing this list redirects the resource-source accumulation of later adicionarItemCalculo
     * calls to the new list.
     */
    public void setListaFonteRecurso(List<ResumoAnaliticoRelatorioAgrupamento> listaFonteRecurso) {
        this.listaFonteRecurso = listaFonteRecurso;
    }
}
