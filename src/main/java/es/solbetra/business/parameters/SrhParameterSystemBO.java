package es.solbetra.business.parameters;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhParametroModel;
import es.solbetra.types.TpConfiguracaoNumeroMatriculaAutoIncrementoType;

public class SrhParameterSystemBO {
	public SrhParametroModel carregarParametros() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens obterValidacaoDeBloqueioDeExecucaoCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhParameterSystemBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public TpConfiguracaoNumeroMatriculaAutoIncrementoType getParametroNumeroMatriculaAutoIncremento() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isValidarAberturaTelaExecucaoCalculo() {
		throw new UnsupportedOperationException("GAP");
	}

	public String pastaDeTrabalho() {
		throw new UnsupportedOperationException("GAP");
	}
}
