package es.solbetra.servicos.rpc.mag;

import es.dao.Conexao;
import es.solbetra.model.rpcmag.SrhRegimePrevidenciaComplementarMagModel;

public class SrhBuscarRegimePrevidenciaComplementarMagServico {
	public SrhBuscarRegimePrevidenciaComplementarMagServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRegimePrevidenciaComplementarMagModel buscarRegimePrevidenciaComplementarMagVigente(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
