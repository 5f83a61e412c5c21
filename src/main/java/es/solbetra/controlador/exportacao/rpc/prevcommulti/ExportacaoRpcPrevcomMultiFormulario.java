/*
 * Holds the user's choices for a Prevcom Multi export: the convênio id, the file type, whether to
 * export currently active servers instead of a chosen competência, and the options offered for the
 * convênio select list.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti;

import es.brucutu.front.OpcaoParaSelect;
import es.brucutu.model.Competencia;
import es.solbetra.types.exportacao.rpc.TpArquivoExportacaoPrevcomType;

import java.util.ArrayList;
import java.util.List;

/**
 * Formulário da exportação para a Prevcom Multi.
 */
public class ExportacaoRpcPrevcomMultiFormulario
{
    /**
     * Id of the selected Prevcom convênio; the cadastral export uses it to load the convênio and
     * to filter both its searches.
     */
    private Integer idRpcGenerico;

    private TpArquivoExportacaoPrevcomType tpArquivo;

    /**
     * When true, the cadastral export uses the current month and ignores competencia.
     */
    private boolean servidoresAtivos;

    /**
     * Competência chosen by the user; it matters only when servidoresAtivos is false.
     */
    private Competencia competencia;

    /**
     * Starts as an empty list, so the getter returns a non-null list unless the setter is given
     * null.
     */
    private List<OpcaoParaSelect> opcoesConvenios = new ArrayList<>();

    /**
     * @return the idRpcGenerico
     */
    public Integer getIdRpcGenerico()
    {
        return idRpcGenerico;
    }

    /**
     * @param idRpcGenerico the idRpcGenerico to set
     */
    public void setIdRpcGenerico(Integer idRpcGenerico)
    {
        this.idRpcGenerico = idRpcGenerico;
    }

    /**
     * @return the tpArquivo
     */
    public TpArquivoExportacaoPrevcomType getTpArquivo()
    {
        return tpArquivo;
    }

    /**
     * @param tpArquivo the tpArquivo to set
     */
    public void setTpArquivo(TpArquivoExportacaoPrevcomType tpArquivo)
    {
        this.tpArquivo = tpArquivo;
    }

    public boolean isServidoresAtivos()
    {
        return servidoresAtivos;
    }

    public void setServidoresAtivos(boolean servidoresAtivos)
    {
        this.servidoresAtivos = servidoresAtivos;
    }

    public Competencia getCompetencia()
    {
        return competencia;
    }

    public void setCompetencia(Competencia competencia)
    {
        this.competencia = competencia;
    }

    public List<OpcaoParaSelect> getOpcoesConvenios()
    {
        return opcoesConvenios;
    }

    public void setOpcoesConvenios(List<OpcaoParaSelect> opcoesConvenios)
    {
        this.opcoesConvenios = opcoesConvenios;
    }
}
