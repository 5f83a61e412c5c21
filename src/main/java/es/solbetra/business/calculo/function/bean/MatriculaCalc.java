package es.solbetra.business.calculo.function.bean;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class MatriculaCalc {
	private SrhPessoaPublicaModel pessoaPublica;
	private boolean agentePolitico;
	private boolean aposentado;
	private boolean comissionado;
	private boolean conselheiro;
	private boolean beneficiario;
	private boolean efetivo;
	private boolean empregadoPublico;
	private boolean pensionista;
	private boolean licenciado;
	private List<SrhVerbaModel> verbasPessoaPublica;
	private boolean servidor;
	private MatriculaCalc clone;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public boolean isAgentePolitico() {
		return agentePolitico;
	}

	public SrhServidorModel toSrhServidor() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isAposentado() {
		return aposentado;
	}

	public Object toSrhPessoaPublica() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isComissionado() {
		return comissionado;
	}

	public boolean isConselheiro() {
		return conselheiro;
	}

	public boolean isBeneficiario() {
		return beneficiario;
	}

	public boolean isEfetivo() {
		return efetivo;
	}

	public boolean isEmpregadoPublico() {
		return empregadoPublico;
	}

	public boolean ehJovemAprendiz() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isPensionista() {
		return pensionista;
	}

	public boolean isLicenciado() {
		return licenciado;
	}

	public List<SrhVerbaModel> getVerbasPessoaPublica() {
		return verbasPessoaPublica;
	}

	public boolean isServidor() {
		return servidor;
	}

	public MatriculaCalc getClone() {
		return clone;
	}

	public List<SrhVerbaModel> getVerbasPorTipoCalculo(TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVerbaModel getVerbaPorCodigo(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public MatriculaCalc(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public MatriculaCalc(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
