/*
 * Generates the Prevcom Multi cadastral export for one entity and convênio. processar first
 * collects explicit adhesion requests, then automatic-adhesion candidates whose current salary
 * exceeds their participant's ceiling, keeping only people active both in the selected competência
 * and in the current month. It then validates them through RpcPrevcomCadastral. If any person
 * fails, it returns a PDF listing the problems and sets the contemErros flag; otherwise it returns
 * the fixed-width text file encoded as Windows-1252. The flag is set during processar, so it must
 * be read after that call.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.pdf.ConverteHtmlParaPdf;
import es.common.business.gerenciadortarefas.InconsistenciasException;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.controlador.exportacao.rpc.ExportacaoRpcFormulario;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.dto.InformacoesDoServidorPrevcomCadastralPraExportacao;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.layout.RpcPrevcomCadastralLayout;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhPrevidenciaFaixaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPrevcomModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.servicos.rpc.generico.SrhBuscarRegimePrevidenciaComplementarGenericoServico;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RpcPrevcomCadastralArquivo
{
    private Conexao conexao;
    private AuxSessionModel auxSession;
    /**
     * Starts false and is set to true only when processar returns the error PDF instead of the
     * text file.
     */
    private boolean contemErros;

    public RpcPrevcomCadastralArquivo(Conexao conexao, AuxSessionModel auxSession)
    {
        this.conexao = conexao;
        this.auxSession = auxSession;
    }

    /**
     * Se false o arquivo gerado é txt.
     * Se true o arquivo gerado é pdf contendo os apontamentos
     */
    public boolean contemErros()
    {
        return contemErros;
    }

    /**
     * Throws InconsistenciasException when no person passes the activity filters. Otherwise it
     * returns either the error PDF or the text file, depending on validation.
     */
    public Arquivo processar(ExportacaoRpcFormulario formulario, Integer codEntidade)
    {

        SrhRegimePrevidenciaComplementarGenericoPrevcomModel convenioPrevcom = (SrhRegimePrevidenciaComplementarGenericoPrevcomModel) conexao.buscar(
                SrhRegimePrevidenciaComplementarGenericoPrevcomModel.class,
                formulario.getPrevcomMulti().getIdRpcGenerico());

        boolean servidoresAtivos = formulario.getPrevcomMulti().isServidoresAtivos();
        // With servidoresAtivos, both competência values are the current month and no admission
        // bound is sent. Otherwise the chosen competência is used, and its first day is passed to
        // both searches as admissaoApartirDe.
        Competencia competencia = servidoresAtivos ? new Competencia(new Date())
                : formulario.getPrevcomMulti().getCompetencia();
        Date admissaoApartirDe = servidoresAtivos ? null : competencia.getPrimeiroDia();
        Competencia competenciaAtual = new Competencia(new Date());

        SrhBuscarRegimePrevidenciaComplementarGenericoServico servico = new SrhBuscarRegimePrevidenciaComplementarGenericoServico(
                conexao);
        List<SrhSolicitacaoRpcGenericaModel> solicitacoes = servico
                .buscarSolicitacoesParaExportacaoCadastralPrevcom(codEntidade,
                        formulario.getPrevcomMulti().getIdRpcGenerico(), admissaoApartirDe);

        List<InformacoesDoServidorPrevcomCadastralPraExportacao> lotesExportacao = new ArrayList<>();
        // Remembers who was exported by an explicit request, so that the automatic-adhesion pass
        // below can skip them.
        Set<Integer> pessoasExportadas = new HashSet<>();

        for (SrhSolicitacaoRpcGenericaModel solicitacao : solicitacoes)
        {
            // People not active in both months are dropped and are not recorded in
            // pessoasExportadas, so an automatic entry for them would still face the same activity
            // test.
            if (estaAtivoNaCompetenciaEHoje(solicitacao.getPessoaPublica(), competencia,
                    competenciaAtual))
            {
                lotesExportacao.add(
                    new InformacoesDoServidorPrevcomCadastralPraExportacao(solicitacao,
                            convenioPrevcom));
                pessoasExportadas.add(solicitacao.getPessoaPublica().getIdPessoaPublica());
            }
        }

        // Automatic-adhesion entries are added after the explicit requests; a person already
        // exported by an explicit request is not added again.
        List<SrhSolicitacaoRpcGenericaModel> solicitacoesAutomaticas = montarSolicitacoesDaAdesaoAutomatica(
                servico, codEntidade, formulario.getPrevcomMulti().getIdRpcGenerico(),
                admissaoApartirDe, competenciaAtual);
        for (SrhSolicitacaoRpcGenericaModel solicitacaoAutomatica : solicitacoesAutomaticas)
        {
            if (!pessoasExportadas.contains(solicitacaoAutomatica.getPessoaPublica().getIdPessoaPublica())
                    && estaAtivoNaCompetenciaEHoje(solicitacaoAutomatica.getPessoaPublica(), competencia,
                    competenciaAtual))
            {
                lotesExportacao.add(new InformacoesDoServidorPrevcomCadastralPraExportacao(
                        solicitacaoAutomatica, convenioPrevcom));
            }
        }

        // The check comes after both passes, so a run with only automatic-adhesion people still
        // produces a file.
        if (lotesExportacao.isEmpty())
        {
            throw new InconsistenciasException(
                    "Nenhum servidor encontrado, dentro dos paramentros estabelecidos no convênio");
        }

        RpcPrevcomCadastral layoutBO = new RpcPrevcomCadastral(lotesExportacao);

        // Any single invalid person switches the whole result to the error PDF; no partial text
        // file is produced.
        if (layoutBO.contemErros())
        {
            contemErros = true;
            return montarArquivoDeErros(layoutBO.obterServidoresComErro());
        }

        RpcPrevcomCadastralLayout layout = layoutBO.obterLayout();

        // Accents are removed before encoding to Windows-1252, so the text file carries no
        // accented characters.
        return new Arquivo(geraNomeArquivo(convenioPrevcom),
                layout.obterRegistrosParaOArquivoRetirandoAcentuacao()
                        .getBytes(Charset.forName("Windows-1252")));
    }

    /**
     * Boolean.TRUE.equals treats a null answer from estaAtivaNaCompetencia as not active; both
     * months must answer true.
     */
    private boolean estaAtivoNaCompetenciaEHoje(SrhPessoaPublicaModel pessoaPublica,
            Competencia competencia, Competencia competenciaAtual)
    {
        return Boolean.TRUE.equals(pessoaPublica.estaAtivaNaCompetencia(competencia))
                && Boolean.TRUE.equals(pessoaPublica.estaAtivaNaCompetencia(competenciaAtual));
    }

    /**
     * Adesao automatica: considera os servidores elegiveis que ultrapassam o teto do
     * participante (teto do INSS quando validarTetoInss = SIM, senao o teto proprio do
     * participante), mantendo por servidor o participante de maior id.
     */
    private List<SrhSolicitacaoRpcGenericaModel> montarSolicitacoesDaAdesaoAutomatica(
            SrhBuscarRegimePrevidenciaComplementarGenericoServico servico, Integer codEntidade,
            Integer idRpcGenerico, Date admissaoApartirDe, Competencia competenciaAtual)
    {
        // Each result row is expected to hold the person at index 0 and the participant at index
        // 1; the casts below fail on any other shape.
        List<Object[]> elegiveis = servico.buscarPessoasElegiveisAdesaoAutomaticaPrevcom(
                codEntidade, idRpcGenerico, admissaoApartirDe);
        // Looked up once per run for the current month and shared by every participant whose
        // validarTetoInss is SIM.
        BigDecimal tetoRgpsVigente = obterTetoRgpsVigente(competenciaAtual);

        // Keyed by person id. A LinkedHashMap keeps the order in which each person first appeared,
        // even when a later participant replaces their entry.
        Map<Integer, SrhSolicitacaoRpcGenericaModel> porPessoaPublica = new LinkedHashMap<>();

        for (Object[] par : elegiveis)
        {
            SrhPessoaPublicaModel pessoaPublica = (SrhPessoaPublicaModel) par[0];
            SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = (SrhRegimePrevidenciaComplementarGenericoParticipanteModel) par[1];

            if (!ultrapassaTetoDoParticipante(pessoaPublica, participante, tetoRgpsVigente,
                    competenciaAtual))
            {
                continue;
            }

            SrhSolicitacaoRpcGenericaModel existente = porPessoaPublica.get(pessoaPublica.getIdPessoaPublica());
            // Keeps the participant with the highest id for each person. For a person with
            // participants 5 and then 9, 9 replaces 5; for 9 and then 5, or for equal ids, the
            // later row is skipped.
            if (existente != null && existente.getParticipante().getIdRpcGenericoParticipante()
                    .intValue() >= participante.getIdRpcGenericoParticipante().intValue())
            {
                continue;
            }

            // The automatic request is built in memory with only the person and participant set;
            // it is not loaded from the database.
            SrhSolicitacaoRpcGenericaModel solicitacaoAutomatica = new SrhSolicitacaoRpcGenericaModel();
            solicitacaoAutomatica.setPessoaPublica(pessoaPublica);
            solicitacaoAutomatica.setParticipante(participante);
            porPessoaPublica.put(pessoaPublica.getIdPessoaPublica(), solicitacaoAutomatica);
        }

        return new ArrayList<>(porPessoaPublica.values());
    }

    private boolean ultrapassaTetoDoParticipante(SrhPessoaPublicaModel pessoaPublica,
            SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante,
            BigDecimal tetoRgpsVigente, Competencia competenciaAtual)
    {
        // With validarTetoInss SIM, the general regime ceiling is used even when the participant
        // has its own teto. For example, with an RGPS ceiling of 7000 and a salary of 8000 the
        // result is true, while a salary of exactly 7000 gives false because the comparison is
        // strictly greater.
        BigDecimal teto = TpSimNaoType.SIM.equals(participante.getValidarTetoInss())
                ? tetoRgpsVigente
                : participante.getTeto();
        // A missing ceiling, whether the participant's own or the RGPS one, makes every eligible
        // person count as above it.
        if (teto == null)
        {
            return true;
        }

        SrhNivelSalarialModel nivelSalarialAtual = pessoaPublica.getNivelSalarial(competenciaAtual);
        // A person with no salary level, or no value for the current month, is treated as not
        // above the ceiling and is left out.
        if (nivelSalarialAtual == null)
        {
            return false;
        }

        // The salary value is taken at 23:59 on the last day of the current month, so a change
        // dated on that day is included.
        BigDecimal valorAtual = nivelSalarialAtual.getValor(
                TreatDate.ajustaHoraPara23e59(competenciaAtual.getUltimoDia()));
        if (valorAtual == null)
        {
            return false;
        }

        return valorAtual.compareTo(teto) > 0;
    }

    /**
     * Returns the value of the highest contribution bracket of the general regime in force in the
     * given competência. It returns null when there is no regime in force or no bracket.
     */
    private BigDecimal obterTetoRgpsVigente(Competencia competencia)
    {
        SrhPrevidenciaVigenciaModel previdenciaVigente = new PrevidenciaBO(auxSession, conexao)
                .buscarPrevidenciaGeralVigenteNaCompetencia(competencia);
        if (previdenciaVigente == null)
        {
            return null;
        }
        SrhPrevidenciaFaixaModel maiorFaixa = previdenciaVigente
                .obterMaiorFaixaAliquotaPrevidencia();
        return maiorFaixa == null ? null : maiorFaixa.getVlFaixaPrevidencia();
    }

    /**
     * Builds one paragraph per failing person, with their identification in bold followed by the
     * validation message, where line breaks become <br>. The HTML is then converted to a PDF with
     * a fixed file name.
     */
    private Arquivo montarArquivoDeErros(
            List<InformacoesDoServidorPrevcomCadastralPraExportacao> servidoresComErro)
    {
        StringBuilder html = new StringBuilder();
        html.append("<html><body>");
        html.append("<h3>Erros encontrados na exportação dos dados cadastrais</h3>");
        for (InformacoesDoServidorPrevcomCadastralPraExportacao servidor : servidoresComErro)
        {
            html.append("<p><b>").append(servidor.identificacaoServidor()).append("</b><br>");
            // validarInformacoes is called again here, so the messages are recomputed rather than
            // reused from the earlier check.
            html.append(servidor.validarInformacoes().replace("\n", "<br>"));
            html.append("</p>");
        }
        html.append("</body></html>");

        ConverteHtmlParaPdf conversor = new ConverteHtmlParaPdf();
        byte[] conteudoArquivo = conversor.converteParaByteArrayUTF8(html.toString());

        return new Arquivo("Erro_Divergencias_cadastrais.pdf", conteudoArquivo);
    }

    /**
     * For a convênio description D, produces 'Prevcom Multi - Dados Cadastrais - D - ', then the
     * current date as yyyyMMdd, then '.txt'.
     */
    private String geraNomeArquivo(
            SrhRegimePrevidenciaComplementarGenericoPrevcomModel convenioPrevcom)
    {
        StringBuilder sb = new StringBuilder();

        sb.append("Prevcom Multi - Dados Cadastrais");
        sb.append(" - ");
        sb.append(convenioPrevcom.getDescricaoConvenio());
        sb.append(" - ");
        sb.append(TreatDate.formatar(new Date(), "yyyyMMdd"));
        sb.append(".txt");

        return sb.toString();
    }

}
