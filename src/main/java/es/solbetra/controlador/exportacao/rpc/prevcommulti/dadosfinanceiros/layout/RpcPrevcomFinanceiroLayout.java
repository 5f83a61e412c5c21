/*
 * Turns a list of detail records into one fixed-width text block: details are collected through
 * adicionarDetalhe, and the export method renders them all with the JFileHelpers engine, then
 * upper-cases the text and passes it through TreatString.deleteAccents.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.layout;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.coury.jfilehelpers.engines.FileHelperEngine;

public class RpcPrevcomFinanceiroLayout {
	private List<RpcPrevcomFinanceiroLayoutDetalhe> detalhes = new ArrayList<RpcPrevcomFinanceiroLayoutDetalhe>();
	
	/**
	 * Null details are ignored, so the engine never receives a null record.
	 */
	public void adicionarDetalhe(RpcPrevcomFinanceiroLayoutDetalhe detalhe) {
		if (detalhe != null) {
			this.detalhes.add(detalhe);
		}
	}
	
	public String obterRegistrosParaOArquivoRetirandoAcentuacao() {
		StringBuilder arquivo = new StringBuilder();
		try {
			// Upper-casing happens before accent removal, and the engine renders every collected
			// detail in one call; with no details this appends whatever the engine returns for an
			// empty list.
			arquivo.append(obterDadosDetalhe().toUpperCase());
		} catch (IOException e) {
			// An IOException from the engine is rethrown as an unchecked ExceptionBusiness that
			// carries the original message.
			throw new ExceptionBusiness("Não foi possível gerar o arquivo TXT: " + e.getMessage());
		}
		return TreatString.deleteAccents(arquivo.toString());
	}

	private String obterDadosDetalhe() throws IOException {
		FileHelperEngine<RpcPrevcomFinanceiroLayoutDetalhe> fileHelper;
		fileHelper = new FileHelperEngine<RpcPrevcomFinanceiroLayoutDetalhe>(RpcPrevcomFinanceiroLayoutDetalhe.class);
		return fileHelper.getRecordsAsString(detalhes);
	}

}
