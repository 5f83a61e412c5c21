/*
 * Gathers detail records and turns them into the text of the cadastral export: FileHelperEngine
 * writes each record as a fixed-width line, and the whole text is then uppercased and stripped of
 * accents.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadoscadastrais.layout;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.TreatString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.coury.jfilehelpers.engines.FileHelperEngine;

public class RpcPrevcomCadastralLayout {

	private List<RpcPrevcomCadastralLayoutDetalhe> detalhes;

	/**
	 * The list is created on the first call, even when the argument is null; null details are
	 * skipped, so no line is ever written for them.
	 */
	public void adicionarDetalhe(RpcPrevcomCadastralLayoutDetalhe detalhe) {
		if (detalhes == null) {
			detalhes = new ArrayList<RpcPrevcomCadastralLayoutDetalhe>();
		}
		if (detalhe != null) {
			detalhes.add(detalhe);
		}
	}

	public String obterRegistrosParaOArquivoRetirandoAcentuacao() {

		StringBuilder arquivo = new StringBuilder();

		try {
			arquivo.append(obterDadosDetalhe().toUpperCase());
		} catch (IOException e) {
			throw new ExceptionBusiness("Não foi possível gerar o arquivo TXT: " + e.getMessage());
		}

		return TreatString.deleteAccents(arquivo.toString());

	}

	private String obterDadosDetalhe() throws IOException {

		FileHelperEngine<RpcPrevcomCadastralLayoutDetalhe> fileHelper =
				new FileHelperEngine<RpcPrevcomCadastralLayoutDetalhe>(RpcPrevcomCadastralLayoutDetalhe.class);

		return fileHelper.getRecordsAsString(detalhes);

	}

}
