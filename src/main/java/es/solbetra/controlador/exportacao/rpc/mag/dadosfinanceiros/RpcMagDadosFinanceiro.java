/*
 * Builds the layout of the MAG financial data file from the export batches passed to the
 * constructor. obterLayout adds one detail line per batch item.
 */
package es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros;

import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.dto.InformacoesDadosFinanceiroExportacao;
import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.layout.RpcMagDadosFinanceiroLayout;
import es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.layout.RpcMagDadosFinanceiroLayoutDetalhe;

import java.util.List;

/**
 * Monta o layout do arquivo de dados financeiros dos participantes do MAG.
 */
public class RpcMagDadosFinanceiro {
	private List<InformacoesDadosFinanceiroExportacao> lotesExportacao;

	public RpcMagDadosFinanceiro(List<InformacoesDadosFinanceiroExportacao> lotesExportacao) {
		this.lotesExportacao = lotesExportacao;
	}

	public RpcMagDadosFinanceiroLayout obterLayout() {
		RpcMagDadosFinanceiroLayout layout = new RpcMagDadosFinanceiroLayout();
		// Details are added in the order of the list, and each item gives exactly one detail line.
		// An empty list gives a layout with no details.
		for (InformacoesDadosFinanceiroExportacao participante : lotesExportacao) {
			layout.adicionarDetalhe(new RpcMagDadosFinanceiroLayoutDetalhe(participante));
		}
		return layout;
	}
}
