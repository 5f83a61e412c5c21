package es.solbetra.controlador.esocial.integracao.s1210;

import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;

public class EsocialGeradorEnvios1210QueryViewDecimoTerceiro {
	public String getCpf() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getNome() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getCodPessoa() {
		throw new UnsupportedOperationException("GAP");
	}

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpPrevidenciaType getTpPrevidencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getCodCategoria() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getMatricula() {
		throw new UnsupportedOperationException("GAP");
	}
}
