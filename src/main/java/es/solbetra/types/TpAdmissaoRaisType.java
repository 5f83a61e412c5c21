package es.solbetra.types;

import es.brucutu.front.OpcaoParaSelect;
import java.util.List;

public class TpAdmissaoRaisType {
	public static List<OpcaoParaSelect> getOpcoesCodigoEDescricaoConcatenadosSemNaoEnumerado() {
		throw new UnsupportedOperationException("GAP");
	}
}
