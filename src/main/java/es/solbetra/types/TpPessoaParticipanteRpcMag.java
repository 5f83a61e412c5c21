package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public class TpPessoaParticipanteRpcMag {
	public static Object PATROCINADO;
	public static Object FACULTATIVO;
	private String sigla;

	public static List<OpcaoParaSelect> getOpcoesPorName() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getSigla() {
		return sigla;
	}
}
