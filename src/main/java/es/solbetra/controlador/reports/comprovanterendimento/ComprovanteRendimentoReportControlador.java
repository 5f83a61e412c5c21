/*
 * Builds income statement PDFs ("comprovante de rendimentos") with JasperReports from stored
 * income records, and serves them to a screen flow that zips one PDF per record, to web service
 * and mobile calls that return a single PDF, and to a lookup by record id. Each generation path
 * runs the same chain: fixed report settings, then a view filled with entity data, record amounts
 * and RRA entries, and person data, then a one-row Jasper data source rendered to PDF bytes. The
 * session field is shared state read by almost every step: entity, logo path and report folder.
 * The mobile path replaces it with one built from the HTTP request before rendering. Separate
 * helpers list the exercise years whose statements are released, using a release day and month
 * parameter, and the entities holding statements for a person and year.
 */
package es.solbetra.controlador.reports.comprovanterendimento;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.Formatter;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNull;
import es.brucutu.utils.zip.Compactador;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.OperadorModel;
import es.solbetra.business.integracao.AuxiliarIntegracao;
import es.solbetra.business.integracao.ComprovanteRendimentoResponse;
import es.solbetra.business.reports.JasperParametroDefault;
import es.solbetra.business.reports.comprovanterendimento.ComprovanteRendimentoReportBO;
import es.solbetra.business.reports.comprovanterendimento.ReportComprovanteRendimentoModelView;
import es.solbetra.business.reports.comprovanterendimento.ReportLancamentoRraModelView;
import es.solbetra.business.reports.model.ComprovanteRendimentoReportModel;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametros;
import es.solbetra.controlador.relatorio.comprovanterendimento.ComprovanteRendimentoParametrosInterno;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhComprovanteRendimentoLancamentoRraModel;
import es.solbetra.model.SrhComprovanteRendimentoModel;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;
import es.solbetra.servicos.competencia.SrhBuscarCompetenciaServico;
import es.solbetra.servicos.entidade.SrhBuscarEntidade;
import es.solbetra.types.TpComprovanteRendimentoType;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import es.solbetra.types.TpRemessaDirfType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import json.srh.ComprovanteRendimentoRespostaJson;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperRunManager;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

import org.apache.commons.lang3.StringUtils;

public class ComprovanteRendimentoReportControlador {

    /**
     * Session context read by nearly every method: entity name, CNPJ, logo path, entity code and
     * report defaults; it must be set before any generation path runs, except gerarMobile, which
     * assigns its own.
     */
    private AuxSessionModel auxSession;


    /**
     * Leaves the session null, so only flows that set the session themselves, such as gerarMobile,
     * work on an instance built this way.
     */
    public ComprovanteRendimentoReportControlador() {

    }

    public ComprovanteRendimentoReportControlador(AuxSessionModel auxSession) {
        this.auxSession = auxSession;
    }

    /**
     * Creates the form when none is given and always refills the type options, so the screen can
     * be rendered from scratch or redrawn after a submit.
     */
    public ComprovanteRendimentoParametrosInterno carregarTela(ComprovanteRendimentoParametrosInterno formulario) {
        if (formulario == null) {
            formulario = new ComprovanteRendimentoParametrosInterno();
        }
        formulario.setOpcoesTipoComprovanteRendimento(TpComprovanteRendimentoType.getOpcoesParaSelect());
        return formulario;
    }

    /**
     * Runs one connection for the whole batch: each queried record becomes one PDF, and all PDFs
     * go into a single zip. It returns null when nothing was generated, whether the query was
     * empty, every record was skipped or every record failed.
     */
    public Arquivo gerarArquivoTarefa(ComprovanteRendimentoParametrosInterno formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            List<SrhComprovanteRendimentoModel> listaSrhComprovanteRendimento = new ComprovanteRendimentoReportBO(conexao, auxSession).consultarComprovante(formulario);
            List<Arquivo> listaArquivos = new ArrayList<>();
            for (SrhComprovanteRendimentoModel comprovante : listaSrhComprovanteRendimento) {

                // Records tied to a monthly DIRF remittance are left out; records with no
                // remittance, or with any other period, are rendered.
                if (comprovante.getRemessaDirfModel() != null && comprovante.getRemessaDirfModel().getTpPeriodoRemessaDirf().equals(TpPeriodoRemessaDirfType.MENSAL))
                    continue;
                try {
                    ComprovanteRendimentoReportModel parametrosDoRelatorio = montaParametrosDoRelatorio();
                    ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView = processaComprovanteDeRendimento(comprovante);
                    listaArquivos.add(gerarArquivo(parametrosDoRelatorio, reportComprovanteRendimentoModelView, obterNomeArquivo(comprovante)));
                } catch (Exception erro) {
                    formulario.getEsMensagens().adicionarNovoErro("Erro ao gerar arquivo comprovante rendimento");
                    erro.printStackTrace();
                }
            }
            if (!listaArquivos.isEmpty()) {
                Compactador zipByteArrayCreator = new Compactador();
                zipByteArrayCreator.adicionarArquivos(listaArquivos);
                String nomeArquivo = "";
                // Per-person requests get the singular name; otherwise the type can replace the
                // generic plural name with a with-retention or without-retention name.
                if(formulario.isPorPessoaFisica()){
                    nomeArquivo = "Comprovante de Rendimentos";
                }
                else{
                    nomeArquivo = "Comprovantes de Rendimentos";
                    if(formulario.getTipoComprovanteRendimento().equals(TpComprovanteRendimentoType.COM_RETENCAO)){
                        nomeArquivo = "Comprovante de Rendimentos com Retenção";
                    }
                    if(formulario.getTipoComprovanteRendimento().equals(TpComprovanteRendimentoType.SEM_RETENCAO)){
                        nomeArquivo = "Comprovante de Rendimentos sem Retenção";
                    }
                }
                // The zip name is the chosen title followed by today's date in the "-dd_MM_yyyy"
                // pattern and ".zip".
                return new Arquivo(nomeArquivo + TreatDate.getDate(TreatDate.getAgoraCalendar(), "-dd_MM_yyyy") + ".zip", zipByteArrayCreator.fecharRetornandoZip());
            }
        }
        return null;
    }

    /**
     * Builds the per-person part of the PDF name as name, underscore and person code. When the
     * code is null, a random number takes its place, which makes name clashes inside the zip
     * unlikely.
     */
    private String obterNomeArquivo(SrhComprovanteRendimentoModel comprovante) {
        Integer codigo = 0;
        if(comprovante.getPessoaFisica().getCodPessoa() != null){
            codigo = comprovante.getPessoaFisica().getCodPessoa();
        } else {
            codigo = Math.abs(new Random().nextInt());
        }
        return comprovante.getPessoaFisica().getNome() + "_" + codigo;
    }


    /**
     * Validates, confirms at least one printable statement exists, then starts the background task
     * and returns the form at once. The messages returned therefore only hold validation and
     * lookup errors, never generation results.
     */
    public ComprovanteRendimentoParametrosInterno gerar(ComprovanteRendimentoParametrosInterno formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            // The entity always comes from the session, overriding any entity code sent in the
            // form.
            formulario.setCodEntidade(auxSession.getCodEntidade());
            formulario.setEsMensagens(validarInformacoesBasicas(formulario));
            if (formulario.getEsMensagens().contemAvisoOuErro()) {
                return formulario;
            }
            List<SrhComprovanteRendimentoModel> comprovantes = new ComprovanteRendimentoReportBO(conexao, auxSession).quantidadeComprovantes(formulario);

            boolean possuiComprovante = false;
            // A statement counts as printable when it has no remittance or an annual remittance.
            // One such record is enough to start the task.
            for (SrhComprovanteRendimentoModel c : comprovantes) {
                if (c.getRemessaDirfModel() != null) {
                    if (c.getRemessaDirfModel().getTpPeriodoRemessaDirf().equals(TpPeriodoRemessaDirfType.ANUAL)) {
                        possuiComprovante = true;
                    }
                } else {
                    possuiComprovante = true;
                }

            }

            if (!possuiComprovante) {
                formulario.getEsMensagens().adicionarNovoErro("Nenhum comprovante rendimento encontrado com os parâmetros informados");
                return formulario;
            }

            // The report is produced off the request thread by the task manager, which receives
            // the same form object.
            ComprovanteRendimentoReportTarefa tarefa = new ComprovanteRendimentoReportTarefa(formulario);
            GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
            gerenciador.executaTarefaEmNovaThread();
            return formulario;
        }
    }

    /**
     * Person is required only for per-person requests, while the year is always required; both
     * errors can be reported together.
     */
    private EsMensagens validarInformacoesBasicas(ComprovanteRendimentoParametrosInterno formulario) {
        EsMensagens validacoes = new EsMensagens();
        if (formulario.isPorPessoaFisica() && formulario.getCodPessoa() == null)
            validacoes.adicionarNovoErroNaoNulo("Pessoa Física");
        if (formulario.getAno() == null)
            validacoes.adicionarNovoErroNaoNulo("Ano Exercício");
        return validacoes;
    }


    /**
     * Web service variant: always needs a person and a year, fetches a single statement and puts
     * the PDF on the form. Any rendering error becomes a form message instead of an exception.
     */
    public ComprovanteRendimentoParametros gerarParaWebService(ComprovanteRendimentoParametros formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            formulario.setCodEntidade(auxSession.getCodEntidade());
            formulario.setEsMensagens(validarInformacoesBasicasWebService(formulario));
            if (formulario.getEsMensagens().contemAvisoOuErro()) {
                return formulario;
            }

            // recupera o comprovante de rendimentos, de acordo com os paramentos informados
            SrhComprovanteRendimentoModel srhComprovanteRendimento = new ComprovanteRendimentoReportBO(conexao, auxSession).consultarComprovanteWebService(formulario);

            if (srhComprovanteRendimento == null) {
                formulario.getEsMensagens().adicionarNovoErro("Nenhum comprovante rendimento encontrado com os parâmetros informados");
                return formulario;
            }

            try {
                ComprovanteRendimentoReportModel parametrosDoRelatorio = montaParametrosDoRelatorio();
                ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView = processaComprovanteDeRendimento(srhComprovanteRendimento);
                formulario.setArquivo(gerarArquivoWebService(parametrosDoRelatorio, reportComprovanteRendimentoModelView));
            } catch (Exception erro) {
                formulario.getEsMensagens().adicionarNovoErro("Erro ao gerar arquivo comprovante rendimento");
                erro.printStackTrace();
            }

        }
        return formulario;
    }
    /**
     * Unlike the screen validation, the person is required unconditionally here, because the
     * service returns one person's statement.
     */
    private EsMensagens validarInformacoesBasicasWebService(ComprovanteRendimentoParametros formulario) {
        EsMensagens validacoes = new EsMensagens();
        if (formulario.getCodPessoa() == null)
            validacoes.adicionarNovoErroNaoNulo("Pessoa Física");
        if (formulario.getAno() == null)
            validacoes.adicionarNovoErroNaoNulo("Ano Exercício");
        return validacoes;
    }

    /**
     * The Jasper file path is the REPORT_PATH parameter concatenated with the file name from the
     * report model. The person part is appended without a separator, so "NOME_12" gives
     * "Comprovante de rendimentosNOME_12.pdf".
     */
    private Arquivo gerarArquivo(ComprovanteRendimentoReportModel parametrosDoRelatorio, ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView, String nomePessoa) throws JRException {
        Map<String, Object> parametros = new JasperParametroDefault().getParametrosJasperDefault(parametrosDoRelatorio, auxSession);
        JRBeanCollectionDataSource dataSource = new JRBeanCollectionDataSource(Arrays.asList(reportComprovanteRendimentoModelView));
        byte[] bytes = JasperRunManager.runReportToPdf(parametros.get("REPORT_PATH").toString() + parametrosDoRelatorio.getNmJasperFile(), parametros, dataSource);
        Arquivo arquivo = new Arquivo("Comprovante de rendimentos" + nomePessoa + ".pdf", bytes);
        return arquivo;
    }

    /**
     * Same rendering as gerarArquivo, but with a fixed file name, since these paths return a
     * single PDF.
     */
    private Arquivo gerarArquivoWebService(ComprovanteRendimentoReportModel parametrosDoRelatorio, ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView) throws JRException {
        Map<String, Object> parametros = new JasperParametroDefault().getParametrosJasperDefault(parametrosDoRelatorio, auxSession);
        JRBeanCollectionDataSource dataSource = new JRBeanCollectionDataSource(Arrays.asList(reportComprovanteRendimentoModelView));
        byte[] bytes = JasperRunManager.runReportToPdf(parametros.get("REPORT_PATH").toString() + parametrosDoRelatorio.getNmJasperFile(), parametros, dataSource);
        Arquivo arquivo = new Arquivo("Comprovante de rendimentos.pdf", bytes);
        return arquivo;
    }

    /**
     * Fills one view in a fixed order: entity and logo first, then amounts and RRA rows, then the
     * person. A logo path that cannot be opened surfaces here as FileNotFoundException.
     */
    private ReportComprovanteRendimentoModelView processaComprovanteDeRendimento(SrhComprovanteRendimentoModel srhComprovanteRendimento) throws FileNotFoundException {
        ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView = new ReportComprovanteRendimentoModelView();
        reportComprovanteRendimentoModelView = recuperaDadosEntidadeComprovanteRendimento(reportComprovanteRendimentoModelView);
        reportComprovanteRendimentoModelView = recuperaDadosDoComprovanteRendimento(reportComprovanteRendimentoModelView, srhComprovanteRendimento);
        reportComprovanteRendimentoModelView = recuperaDadosDaPessoaFisica(reportComprovanteRendimentoModelView, srhComprovanteRendimento);
        return reportComprovanteRendimentoModelView;
    }

    /**
     * Report settings are the same for every statement, apart from an external file name stamped
     * to the second by the current time.
     */
    private ComprovanteRendimentoReportModel montaParametrosDoRelatorio() {
        ComprovanteRendimentoReportModel comprovanteRendimentoReportModel = new ComprovanteRendimentoReportModel();
        comprovanteRendimentoReportModel.setParametrosReportDefault(auxSession);
        SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
        comprovanteRendimentoReportModel.setNmArquivoExterno("demonstrativopagamento" + sdf.format(new Date()) + ".pdf");
        comprovanteRendimentoReportModel.setNmJasperFile("/rptComprovanteRendimento.jasper");
        comprovanteRendimentoReportModel.setNmRelatorio("COMPROVANTE DE RENDIMENTOS");
        return comprovanteRendimentoReportModel;
    }

    /**
     * When no logo path can be resolved, the image is left unset and the report renders without a
     * crest.
     */
    private ReportComprovanteRendimentoModelView recuperaDadosEntidadeComprovanteRendimento(ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView) throws FileNotFoundException {
        String logo = getDsPathLogoEntidade(auxSession.getEntidade().getCodEntidade());
        if (logo != null) {
            reportComprovanteRendimentoModelView.setImgBrasao(new FileInputStream(getDsPathLogoEntidade(auxSession.getEntidade().getCodEntidade())));
        }
        reportComprovanteRendimentoModelView.setDsEntidade(auxSession.getEntidade().getNome());
        reportComprovanteRendimentoModelView.setCnpjEntidade(Formatter.maskForCnpj(auxSession.getEntidade().getCnpj()));


        return reportComprovanteRendimentoModelView;
    }

    /**
     * Each amount is formatted with grouping and two decimals in the default locale, then
     * left-padded to 12 characters. For example, 1234.5 becomes an 8-character string such as
     * "1,234.50" and gets four leading spaces; longer strings are not cut.
     */
    private ReportComprovanteRendimentoModelView recuperaDadosDoComprovanteRendimento(ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView, SrhComprovanteRendimentoModel srhComprovanteRendimento) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        reportComprovanteRendimentoModelView.setNrExercicio(srhComprovanteRendimento.getExercicio().toString());
        reportComprovanteRendimentoModelView.setDsIsentoOutros(srhComprovanteRendimento.getDsIsentoOutros());
        reportComprovanteRendimentoModelView.setDsInformacoes(srhComprovanteRendimento.getDsInformacoes());
        reportComprovanteRendimentoModelView.setVlRendimentos(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlRendimentos())), 12));
        reportComprovanteRendimentoModelView.setVlPrevidencia(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlPrevidencia())), 12));
        reportComprovanteRendimentoModelView.setVlPrevPrivada(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlPrevPrivada())), 12));
        reportComprovanteRendimentoModelView.setVlPAlimenticia(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlPAlimenticia())), 12));
        reportComprovanteRendimentoModelView.setVlImposto(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlImposto())), 12));
        reportComprovanteRendimentoModelView.setVlIsento(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlIsento())), 12));
        reportComprovanteRendimentoModelView.setVlDiaria(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlDiaria())), 12));
        reportComprovanteRendimentoModelView.setVlAcidente(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlAcidente())), 12));
        reportComprovanteRendimentoModelView.setVlLucroPJ(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlLucroPJ())), 12));
        reportComprovanteRendimentoModelView.setVlMicroempresa(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlMicroempresa())), 12));
        reportComprovanteRendimentoModelView.setVlIndenizacao(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlIndenizacao())), 12));
        reportComprovanteRendimentoModelView.setVlIsentoOutros(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlIsentoOutros())), 12));
        reportComprovanteRendimentoModelView.setVlDecimo(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlDecimo())), 12));
        reportComprovanteRendimentoModelView.setVlDecimoImposto(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlDecimoImposto())), 12));
        reportComprovanteRendimentoModelView.setVlIsentoDecimo(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlIsentoDecimo())), 12));
        reportComprovanteRendimentoModelView.setVlJuroAtrasoPagamento(StringUtils.leftPad((df.format(srhComprovanteRendimento.getVlJuroAtrasoPagamento())), 12));
        reportComprovanteRendimentoModelView.setNaturezaRendimento(TreatNull.getString(srhComprovanteRendimento.getNaturezaRendimento()));
        // The signer name depends on the remittance; see carregaNomeResponsavel.
        reportComprovanteRendimentoModelView.setNmResponsavel(carregaNomeResponsavel(srhComprovanteRendimento.getRemessaDirfModel()));

        // The RRA list always ends with at least one row. Statements from the eSocial/EFD-Reinf
        // model contribute one row per stored RRA entry when there are any, and every other case
        // uses one row built from the statement itself.
        List<ReportLancamentoRraModelView> lancamentosRra = new ArrayList<>();
        if(comprovatenteRendimentoModeloEsocialEfdReinf(srhComprovanteRendimento)) {
            if (srhComprovanteRendimento.getListaLancamentoRra() != null && !srhComprovanteRendimento.getListaLancamentoRra().isEmpty()) {
                for (SrhComprovanteRendimentoLancamentoRraModel lancamentoRra : srhComprovanteRendimento.getListaLancamentoRra()) {
                    lancamentosRra.add(new ReportLancamentoRraModelView(lancamentoRra));
                }
            }
            else {
                lancamentosRra.add(new ReportLancamentoRraModelView(srhComprovanteRendimento));
            }
        } else {
            lancamentosRra.add(new ReportLancamentoRraModelView(srhComprovanteRendimento));
        }

        reportComprovanteRendimentoModelView.setRras(lancamentosRra);
        return reportComprovanteRendimentoModelView;
    }

    /**
     * True only when a remittance exists, has a type, and that type is not PGD; all three checks
     * must pass.
     */
    private boolean comprovatenteRendimentoModeloEsocialEfdReinf(SrhComprovanteRendimentoModel srhComprovanteRendimento) {
        if(srhComprovanteRendimento.getRemessaDirfModel() == null){
            return false;
        }
        if(srhComprovanteRendimento.getRemessaDirfModel().getTpRemessaDirf() == null){
            return false;
        }
        if(srhComprovanteRendimento.getRemessaDirfModel().getTpRemessaDirf().equals(TpRemessaDirfType.PGD)){
            return false;
        }
        return true;
    }

    private ReportComprovanteRendimentoModelView recuperaDadosDaPessoaFisica(ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView, SrhComprovanteRendimentoModel srhComprovanteRendimento) {
        reportComprovanteRendimentoModelView.setCpf(srhComprovanteRendimento.getPessoaFisica().getCpfOuCnpjFormatado());
        reportComprovanteRendimentoModelView.setNomePessoa(srhComprovanteRendimento.getPessoaFisica().getNome());
        return reportComprovanteRendimentoModelView;
    }


    /**
     * Resolves the crest image path from the session path. When "esportal" or "esadmin" appears
     * after position 0, everything from that word on is replaced by
     * esportal/userfiles/images/brasao<entity code>.png. For example, "/srv/app/esadmin/x.png"
     * with code 7 becomes "/srv/app/esportal/userfiles/images/brasao7.png" on a "/" separator
     * system.
     */
    private String getDsPathLogoEntidade(Integer codEntidade) {
        String dsPathLogoEntidade = auxSession.getDsPathLogoEntidade();
        if (dsPathLogoEntidade.indexOf("esportal") > 0) {

            dsPathLogoEntidade = dsPathLogoEntidade.substring(0, dsPathLogoEntidade.indexOf("esportal")) + "esportal" + File.separator + "userfiles" + File.separator + "images" + File.separator + "brasao" + codEntidade + ".png";
        }
        if (dsPathLogoEntidade.indexOf("esadmin") > 0) {
            dsPathLogoEntidade = dsPathLogoEntidade.substring(0, dsPathLogoEntidade.indexOf("esadmin")) + "esportal" + File.separator + "userfiles" + File.separator + "images" + File.separator + "brasao" + codEntidade + ".png";
        }

        EntidadeModel entidade = auxSession.getEntidade();
        File file = new File(dsPathLogoEntidade);
        // When the entity holds image bytes, the file on disk acts as a cache: it is rewritten if
        // missing or if its size differs from the stored bytes, and a write error is rethrown
        // unchecked.
        if (entidade.getImagemBrasao() != null) {
            if (!file.exists() || entidade.getImagemBrasao().length != file.length()) {
                try {
                    FileOutputStream outputStream = new FileOutputStream(dsPathLogoEntidade);
                    outputStream.write(entidade.getImagemBrasao());
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        } else {
            // Without stored bytes, a missing crest falls back to brasaotransparente.png in the
            // same folder, and null is returned when that file is missing too.
            if (!file.exists()) {
                dsPathLogoEntidade = dsPathLogoEntidade.substring(0, dsPathLogoEntidade.indexOf("brasao")) + "brasaotransparente.png";
                file = new File(dsPathLogoEntidade);
                if(!file.exists()){
                    dsPathLogoEntidade = null;
                }
            }
        }
        return dsPathLogoEntidade;
    }


    /**
     * Lists the valid exercise years of the session entity, bounded by the cut year derived from
     * the release parameter.
     */
    public List<Integer> recuperarExerciciosValidos(ComprovanteRendimentoParametros formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            Integer anoCorte = recuperaAnoDeCorte(conexao);
            return new ComprovanteRendimentoReportBO(conexao, auxSession).recuperarExerciciosValidos(formulario, anoCorte, auxSession.getCodEntidade());
        }

    }

    /**
     * Gathers years across all licensed entities, skipping those without a release parameter.
     * Sorting then distinct yields an ascending list with no repeats.
     */
    public List<Integer> recuperarExerciciosValidosEntreAsEntidades(ComprovanteRendimentoParametros formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            List<Integer> exercicios = new ArrayList<>();
            for (EntidadeModel entidade : new SrhBuscarEntidade(conexao).getEntidadesLicenciadas()) {
                Integer anoCorte = recuperaAnoDeCorte(conexao, entidade.getCodEntidade());
                if (anoCorte != null) {
                    exercicios.addAll(new ComprovanteRendimentoReportBO(conexao, auxSession).recuperarExerciciosValidos(formulario, anoCorte, entidade.getCodEntidade()));
                }
            }
            return exercicios.stream().sorted().distinct().collect(Collectors.toList());
        }
    }

    /**
     * Maps entity code to entity name for the person and year; if a code appears twice, the later
     * name wins.
     */
    public ComprovanteRendimentoRespostaJson listaEntidadesPossuiComprovanteRendimento(ComprovanteRendimentoParametros formulario) {
        try (Conexao conexao = new Conexao(auxSession)) {
            ComprovanteRendimentoRespostaJson json = new ComprovanteRendimentoRespostaJson();
            json.setComprovanteRendimentoImpressao(new HashMap<>());
            List<EntidadeModel> entidades = new ComprovanteRendimentoReportBO(conexao, auxSession).buscaEntidadesPossuiRendimento(formulario.getCodPessoa(), formulario.getAno());
            for (EntidadeModel entidade : entidades) {
                json.getComprovanteRendimentoImpressao().put(entidade.getCodEntidade(), entidade.getNome());
            }
            return json;
        }
    }

    /**
     * Builds a calendar at the current moment with month and day moved to the configured release
     * date of the current year. After that moment, the previous year is released; before it, only
     * the year before that. For example, a release of day 28 of month 2 gives Y-1 when checked in
     * March of year Y and Y-2 in January of Y.
     */
    private Integer recuperaAnoDeCorte(Conexao conexao) {
        SrhParametroModel parametro = new ComprovanteRendimentoReportBO(conexao, auxSession).getParametro();
        Calendar dataCorte = Calendar.getInstance();
        dataCorte.set(Calendar.MONTH, parametro.getMesLiberacaoComprovanteRend() - 1);
        dataCorte.set(Calendar.DATE, parametro.getDiaLiberacaoComprovanteRend());
        if (new Date().after(dataCorte.getTime())) {
            return dataCorte.get(Calendar.YEAR) - 1;
        } else {
            return dataCorte.get(Calendar.YEAR) - 2;
        }
    }

    /**
     * Same rule as the session version, but using the given entity's parameter; null signals that
     * the entity has no parameter.
     */
    private Integer recuperaAnoDeCorte(Conexao conexao, Integer codEntidade) {
        SrhParametroModel parametro = new ComprovanteRendimentoReportBO(conexao, auxSession).getParametro(codEntidade);
        if (parametro == null) {
            return null;
        }
        Calendar dataCorte = Calendar.getInstance();
        dataCorte.set(Calendar.MONTH, parametro.getMesLiberacaoComprovanteRend() - 1);
        dataCorte.set(Calendar.DATE, parametro.getDiaLiberacaoComprovanteRend());
        if (new Date().after(dataCorte.getTime())) {
            return dataCorte.get(Calendar.YEAR) - 1;
        } else {
            return dataCorte.get(Calendar.YEAR) - 2;
        }
    }

    /**
     * Mobile entry: looks the statement up by id over a connection opened without a session. It
     * then replaces this controller's session with one built from the request and the statement's
     * entity, so later calls on the same instance see that session. The PDF name and content go on
     * the response; errors go to its messages.
     */
    public ComprovanteRendimentoResponse gerarMobile(ComprovanteRendimentoParametros formulario, HttpServletRequest request) {
        try (Conexao conexao = new Conexao()) {
            ComprovanteRendimentoResponse response = new ComprovanteRendimentoResponse();
            if (formulario.getIdSrhCRenda() == null) {
                response.getEsMensagens().adicionarNovoErro("Nenhum comprovante rendimento encontrado com os parâmetros informados");
                return response;
            }

            // recupera o comprovante de rendimentos, de acordo com os paramentos informados
            SrhComprovanteRendimentoModel srhComprovanteRendimento = (SrhComprovanteRendimentoModel) conexao.buscar(SrhComprovanteRendimentoModel.class, formulario.getIdSrhCRenda());

            // monta Aux session do sistema
            SrhCompetenciaModel competenciaAtual = new SrhBuscarCompetenciaServico(conexao).buscarCompetenciaAtual(srhComprovanteRendimento.getEntidade().getCodEntidade());
            auxSession = instanciarAuxSessionModel(request, srhComprovanteRendimento.getEntidade(), competenciaAtual);
            try {
                ComprovanteRendimentoReportModel parametrosDoRelatorio = montaParametrosDoRelatorio();
                ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView = processaComprovanteDeRendimento(srhComprovanteRendimento);
                Arquivo arquivo = gerarArquivoWebService(parametrosDoRelatorio, reportComprovanteRendimentoModelView);
                response.setNomeArquivo(arquivo.getNomeArquivo());
                response.setConteudoArquivoBase64(arquivo.getConteudoArquivo());

            } catch (Exception erro) {
                response.getEsMensagens().adicionarNovoErro("Erro ao gerar arquivo comprovante rendimento");
                erro.printStackTrace();
            }
            return response;
        }

    }

    /**
     * Builds a minimal session: a blank operator, plus the report folder and logo location taken
     * from the request. The day is the last day of the current competence month, so month 2 of a
     * non-leap year gives 28, and month and year come from the competence.
     */
    private AuxSessionModel instanciarAuxSessionModel(HttpServletRequest request, EntidadeModel entidade, SrhCompetenciaModel competenciaAtual) {
        AuxSessionModel auxSession = new AuxSessionModel();
        auxSession.setOperadorLogado(new OperadorModel());
        auxSession.setCaminhoDaPastaReports(AuxiliarIntegracao.carregarCaminhoDaPastaReport(request));
        auxSession.setDsPathLogoEntidade(AuxiliarIntegracao.getUrlLogoEntidade(entidade, request));
        auxSession.setEntidade(entidade);

        auxSession.setNrDiaCorrente(TreatDate.getDayOfMonth(TreatDate.getLastDateMonth(competenciaAtual.getNrAnoCompetencia(), competenciaAtual.getNrMesCompetencia())));
        auxSession.setNrMesCorrente(competenciaAtual.getNrMesCompetencia());
        auxSession.setNrExercicioCorrente(competenciaAtual.getNrAnoCompetencia());
        return auxSession;
    }

    /**
     * Renders one statement by id using whatever session this instance already holds. A null id
     * and any rendering failure both end in ExceptionBusiness with a fixed message, and the cause
     * is not attached.
     */
    public Arquivo gerarComprovantePorId(Integer idSrhCRenda) {
        try (Conexao conexao = new Conexao()) {
            Arquivo arquivoGerado = null;
            if (idSrhCRenda == null) {
                throw new ExceptionBusiness("Nenhum comprovante rendimento encontrado com os parâmetros informados");
            }

            // recupera o comprovante de rendimentos, de acordo com os paramentos informados
            SrhComprovanteRendimentoModel srhComprovanteRendimento = (SrhComprovanteRendimentoModel) conexao.buscar(SrhComprovanteRendimentoModel.class, idSrhCRenda);

            try {
                ComprovanteRendimentoReportModel parametrosDoRelatorio = montaParametrosDoRelatorio();
                ReportComprovanteRendimentoModelView reportComprovanteRendimentoModelView = processaComprovanteDeRendimento(srhComprovanteRendimento);
                arquivoGerado = gerarArquivoWebService(parametrosDoRelatorio, reportComprovanteRendimentoModelView);
            } catch (Exception erro) {
                throw new ExceptionBusiness("Erro ao gerar arquivo comprovante rendimento");
            }
            return arquivoGerado;
        }
    }

    /**
     * The signer is chosen in order: the session entity when there is no remittance, the
     * remittance's entity for PGD, then the remittance's responsible person, and finally the
     * session entity again.
     */
    private String carregaNomeResponsavel(SrhRemessaDirfModel remessaDirfModel) {
        if(remessaDirfModel == null){
            return auxSession.getEntidade().getNome();
        }
        if(TpRemessaDirfType.PGD.equals(remessaDirfModel.getTpRemessaDirf())){
            return remessaDirfModel.getEntidade().getNome();
        }
        if(remessaDirfModel.getResponsavel() != null){
            return remessaDirfModel.getResponsavel().getNome();
        }
        return auxSession.getEntidade().getNome();
    }

}
