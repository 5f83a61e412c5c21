/*
 * Builds one fixed-width detail record of the MAG financial export from an
 * InformacoesDadosFinanceiroExportacao. The constructor copies each value from the source object,
 * fits it to its column width with '0' as the fill character, and stores it in a final field. Each
 * field's @FieldFixedLength and right alignment tell the JFileHelpers engine how to write that
 * column. The declared widths add up to 331 characters per record, and the four trailing
 * 50-character reason columns take 200 of them. The fields are final, so a record keeps the values
 * it read at construction.
 */
package es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.layout;

import es.brucutu.utils.TreatString;
import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.dto.InformacoesDadosFinanceiroExportacao;

import org.coury.jfilehelpers.annotations.FieldAlign;
import org.coury.jfilehelpers.annotations.FieldFixedLength;
import org.coury.jfilehelpers.annotations.FixedLengthRecord;
import org.coury.jfilehelpers.enums.AlignMode;

/**
 * Registro de detalhe do MAG.
 */
@FixedLengthRecord
public class RpcMagDadosFinanceiroLayoutDetalhe
{
    /**
     * Ano da competência do participante.
     */
    @FieldFixedLength(4)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String ano;

    /**
     * Mês da competência do participante.
     */
    @FieldFixedLength(2)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String mes;

    /**
     * Patrocinador, limitado aos dois últimos caracteres.
     */
    @FieldFixedLength(2)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String patrocinador;

    /**
     * Código do órgão.
     */
    @FieldFixedLength(3)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String orgao;

    /**
     * Número da matrícula que o servidor possui no órgão.
     */
    @FieldFixedLength(15)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String matricula;

    /**
     * Número do CPF do funcionário que contribui para o MAG.
     */
    @FieldFixedLength(11)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String cpf;

    /**
     * Tipo de participante.
     */
    @FieldFixedLength(1)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String tipoParticipante;

    /**
     * Valor da remuneração de contribuição.
     */
    @FieldFixedLength(8)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String valorRemuneracaoContribuicaoMesRPPS;

    /**
     * Valor do salário de participação.
     */
    @FieldFixedLength(8)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String valorSalarioParticipacao;

    /**
     * Percentual contribuição MAG Fundo de Pensão um Facultativo.
     */
    @FieldFixedLength(5)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String percentualContribuicaoMagFundoPensaoUmFacultativo;

    /**
     * Percentual contribuição MAG Fundo de Pensão um Patrocinado.
     */
    @FieldFixedLength(5)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String percentualContribuicaoMagFundoPensaoUmPatrocinado;

    /**
     * Percentual contribuição MAG Fundo de Pensão Patrocinador.
     */
    @FieldFixedLength(5)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String percentualContribuicaoMagFundoPensaoPatrocinador;

    /**
     * Valor da Contribuição MAG Fundo de Pensão um Facultativo.
     */
    @FieldFixedLength(8)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String valorContribuicaoMagFundoPensaoUmfacultativo;

    /**
     * Valor da Contribuição MAG Fundo de Pensão um Patrocinado.
     */
    @FieldFixedLength(8)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String valorContribuicaoMagFundoPensaoUmPatrocinado;

    /**
     * Valor da Contribuição MAG Fundo de Pensão Patrocinador.
     */
    @FieldFixedLength(8)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String valorContribuicaoMagFundoPensaoPatrocinador;

    /**
     * Valor da contribuição MAG sobre o Fundo de Pensão Dois.
     */
    @FieldFixedLength(8)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String valorContribuicaoMagFundoPensaoDois;

    /**
     * Código do banco.
     */
    @FieldFixedLength(5)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String banco;

    /**
     * Agência bancária do participante.
     */
    @FieldFixedLength(10)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String agenciaBanco;

    /**
     * Número da conta bancária do participante.
     */
    @FieldFixedLength(15)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String contaBanco;

    /**
     * Motivos do não recolhimento da contribuição, sempre preenchidos em branco.
     */
    @FieldFixedLength(50)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmFacultativo;
    /**
     * Reason the patrocinado contribution under Fundo de Pensão um was not collected; the
     * constructor sets it to 50 spaces, as it does for the other reason columns.
     */
    @FieldFixedLength(50)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmPatrocinado;
    /**
     * Reason the sponsor contribution was not collected; it is filled with 50 spaces in every
     * record.
     */
    @FieldFixedLength(50)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String motivoNaoRecolhimentoContribuicaoMagFundoPensaoPatrocinador;
    /**
     * Reason the Fundo de Pensão Dois contribution was not collected; it is filled with 50 spaces
     * in every record.
     */
    @FieldFixedLength(50)
    @FieldAlign(alignMode = AlignMode.Right)
    private final String motivoNaoRecolhimentoContribuicaoMagFundoPensaoDois;

    public RpcMagDadosFinanceiroLayoutDetalhe(InformacoesDadosFinanceiroExportacao servidor)
    {
        ano = TreatString.ajustaTamanhoAEsquerda(servidor.getAno(), 4, '0');
        mes = TreatString.ajustaTamanhoAEsquerda(servidor.getMes(), 2, '0');
        // The patrocinador is first cut to its last two characters by ajustarTamanho and only then
        // fitted to width 2, so '0417' becomes '17' before the fill step.
        patrocinador = TreatString.ajustaTamanhoAEsquerda(
                ajustarTamanho(servidor.getPatrocinador()), 2, '0');
        orgao = TreatString.ajustaTamanhoAEsquerda(servidor.getOrgao(), 3, '0');
        matricula = TreatString.ajustaTamanhoAEsquerda(servidor.getMatricula(), 15, '0');
        cpf = TreatString.ajustaTamanhoAEsquerda(servidor.getCpf(), 11, '0');
        tipoParticipante = TreatString.ajustaTamanhoAEsquerda(servidor.getTipoParticipante(), 1,
                '0');
        // Monetary and percentage values arrive as strings already formatted by the source object;
        // here they are only fitted to 8 or 5 characters, with no numeric conversion.
        valorRemuneracaoContribuicaoMesRPPS = TreatString.ajustaTamanhoAEsquerda(
                servidor.getValorRemuneracaoContribuicaoMesRPPS(), 8, '0');
        valorSalarioParticipacao = TreatString.ajustaTamanhoAEsquerda(
                servidor.getValorSalarioParticipacao(), 8, '0');
        percentualContribuicaoMagFundoPensaoUmFacultativo = TreatString.ajustaTamanhoAEsquerda(
                servidor.getPercentualContribuicaoMagFundoPensaoUmFacultativo(), 5, '0');
        percentualContribuicaoMagFundoPensaoUmPatrocinado = TreatString.ajustaTamanhoAEsquerda(
                servidor.getPercentualContribuicaoMagFundoPensaoUmPatrocinado(), 5, '0');
        percentualContribuicaoMagFundoPensaoPatrocinador = TreatString.ajustaTamanhoAEsquerda(
                servidor.getPercentualContribuicaoMagFundoPensaoPatrocinador(), 5, '0');
        valorContribuicaoMagFundoPensaoUmfacultativo = TreatString.ajustaTamanhoAEsquerda(
                servidor.getValorContribuicaoMagFundoPensaoUmfacultativo(), 8, '0');
        valorContribuicaoMagFundoPensaoUmPatrocinado = TreatString.ajustaTamanhoAEsquerda(
                servidor.getValorContribuicaoMagFundoPensaoUmPatrocinado(), 8, '0');
        valorContribuicaoMagFundoPensaoPatrocinador = TreatString.ajustaTamanhoAEsquerda(
                servidor.getValorContribuicaoMagFundoPensaoPatrocinador(), 8, '0');
        valorContribuicaoMagFundoPensaoDois = TreatString.ajustaTamanhoAEsquerda(
                servidor.getValorContribuicaoMagFundoPensaoDois(), 8, '0');
        banco = TreatString.ajustaTamanhoAEsquerda(servidor.getBanco(), 5, '0');
        agenciaBanco = TreatString.ajustaTamanhoAEsquerda(servidor.getAgenciaBanco(), 10, '0');
        contaBanco = TreatString.ajustaTamanhoAEsquerda(servidor.getContaBanco(), 15, '0');
        // String.format with width 50 right-aligns the single space, giving exactly 50 spaces, so
        // these four columns are blank no matter what the source data holds.
        motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmFacultativo = String.format("%50s", " ");
        motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmPatrocinado = String.format("%50s", " ");
        motivoNaoRecolhimentoContribuicaoMagFundoPensaoPatrocinador = String.format("%50s", " ");
        motivoNaoRecolhimentoContribuicaoMagFundoPensaoDois = String.format("%50s", " ");
    }

    /**
     * Mantém apenas os dois últimos caracteres do patrocinador.
     */
    private String ajustarTamanho(String patrocinador)
    {
        // A null patrocinador is returned as null, leaving its handling to the width adjustment
        // that follows in the constructor.
        if (patrocinador != null)
        {
            if (patrocinador.length() > 2)
            {
                // Only values longer than two characters are cut: 'ABCDE' has length 5, so
                // substring(3) returns 'DE'. Values of length 0 to 2 pass through unchanged.
                return patrocinador.substring(patrocinador.length() - 2);
            }
            else
            {
                return patrocinador;
            }
        }
        else
        {
            return null;
        }
    }
}
