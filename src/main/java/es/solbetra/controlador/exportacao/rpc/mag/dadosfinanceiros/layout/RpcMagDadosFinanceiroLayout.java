package es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.layout;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.coury.jfilehelpers.engines.FileHelperEngine;

/**
 * Classe que monta o layout de arquivo para o MAG.
 */

public class RpcMagDadosFinanceiroLayout
{
    /**
     * Records are written in insertion order; each element becomes one fixed-length line in the
     * output.
     */
    private List<RpcMagDadosFinanceiroLayoutDetalhe> detalhes = new ArrayList<RpcMagDadosFinanceiroLayoutDetalhe>();

    /**
     * Adiciona tipo de registro detalhe no arquivo.
     */
    public void adicionarDetalhe(RpcMagDadosFinanceiroLayoutDetalhe detalhe)
    {
        // Null details are silently dropped so they never reach the fixed-length engine.
        if (detalhe != null)
        {
            detalhes.add(detalhe);
        }
    }

    /**
     * Retorna os dados do arquivo.
     */
    public String obterRegistrosParaOArquivoRetirandoAcentuacao()
    {
        StringBuilder arquivo = new StringBuilder();

        try
        {
            arquivo.append(obterDadosDetalhe());
        }
        catch (IOException e)
        {
            throw new ExceptionBusiness("Não foi possível gerar o arquivo TXT: " + e.getMessage());
        }

        // Accents are removed after the whole text is built, so every record, not just some, is
        // stripped.
        return TreatString.deleteAccents(arquivo.toString());
    }

    /**
     * Retona o texto referente aos tipos de registro detalhe.
     */
    private String obterDadosDetalhe()
            throws IOException
    {
        // The engine reads the field annotations of the detail class, so field declaration order
        // defines column order in each line.
        FileHelperEngine<RpcMagDadosFinanceiroLayoutDetalhe> fileHelper = new FileHelperEngine<>(
                RpcMagDadosFinanceiroLayoutDetalhe.class);
        return fileHelper.getRecordsAsString(detalhes);
    }
}
