package es.solbetra.business.pessoa.pessoafisica;

import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.util.List;

public class SrhPessoaFisicaBO {
	public SrhPessoaFisicaBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaFisicaModel> getAllPessoasFisicas() {
		throw new UnsupportedOperationException("GAP");
	}

	public PessoaFisicaModel getPessoaFisicaByCodigoFromBaseGeral(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel getPessoaFisicaByCodigo(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
