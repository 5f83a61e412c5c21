/*
 * Turns a list of server export entries into the Prevcom Multi cadastral layout and reports which
 * entries fail validation. Validation is read from each entry's validarInformacoes, where an empty
 * string means no problems.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais;

import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.dto.InformacoesDoServidorPrevcomCadastralPraExportacao;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.layout.RpcPrevcomCadastralLayout;
import es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.layout.RpcPrevcomCadastralLayoutDetalhe;

import java.util.ArrayList;
import java.util.List;

/**
 * Monta o layout da exportacao cadastral da Prevcom Multi e valida os servidores.
 */
public class RpcPrevcomCadastral
{
    private List<InformacoesDoServidorPrevcomCadastralPraExportacao> lotesExportacao;

    public RpcPrevcomCadastral(
            List<InformacoesDoServidorPrevcomCadastralPraExportacao> lotesExportacao)
    {
        this.lotesExportacao = lotesExportacao;
    }

    /**
     * Builds a new layout on each call, with one detail record per entry in list order; validation
     * is not checked here, so callers test contemErros first.
     */
    public RpcPrevcomCadastralLayout obterLayout()
    {
        RpcPrevcomCadastralLayout layout = new RpcPrevcomCadastralLayout();
        layout = adicionarDetalhes(layout);
        return layout;
    }

    private RpcPrevcomCadastralLayout adicionarDetalhes(RpcPrevcomCadastralLayout layout)
    {
        for (InformacoesDoServidorPrevcomCadastralPraExportacao servidor : lotesExportacao)
        {
            layout.adicionarDetalhe(new RpcPrevcomCadastralLayoutDetalhe(servidor));
        }
        return layout;
    }

    /**
     * Stops at the first entry with a non-empty validation message; an empty list gives false.
     */
    public boolean contemErros()
    {
        for (InformacoesDoServidorPrevcomCadastralPraExportacao servidor : lotesExportacao)
        {
            if (!servidor.validarInformacoes().isEmpty())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls validarInformacoes again for every entry rather than reusing contemErros, and keeps
     * the original order of the failing entries.
     */
    public List<InformacoesDoServidorPrevcomCadastralPraExportacao> obterServidoresComErro()
    {
        List<InformacoesDoServidorPrevcomCadastralPraExportacao> comErro = new ArrayList<>();
        for (InformacoesDoServidorPrevcomCadastralPraExportacao servidor : lotesExportacao)
        {
            if (!servidor.validarInformacoes().isEmpty())
            {
                comErro.add(servidor);
            }
        }
        return comErro;
    }
}
