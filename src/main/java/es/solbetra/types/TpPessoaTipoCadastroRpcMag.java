package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public class TpPessoaTipoCadastroRpcMag {
	public static Object ADESAO_AUTOMATICA;

	public static List<OpcaoParaSelect> getOpcoesPorName() {
		throw new UnsupportedOperationException("GAP");
	}
}
