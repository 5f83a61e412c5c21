/*
 * Wraps a person record together with the list of verbas calculated for it. Role checks such as
 * servidor, efetivo or aposentado are delegated to the wrapped person. It also offers lookups of
 * verbas by number or by calculation type. The constructor keeps the list it is given, so callers
 * that change that list change this matrícula. getClone gives a copy with its own list that still
 * shares the same person object.
 */
package es.solbetra.business.calculo.function.bean;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Uma matrícula (pessoa pública) em cálculo, com as verbas que se calculam para ela.
 */
public class MatriculaCalc {
	private SrhPessoaPublicaModel pessoaPublica;
	private List<SrhVerbaModel> verbasPessoaPublica;

	public MatriculaCalc(SrhPessoaPublicaModel pessoaPublica) {
		// The single-argument form starts with an empty ArrayList, so verbas can still be added
		// through getVerbasPessoaPublica.
		this(pessoaPublica, new ArrayList<>());
	}

	public MatriculaCalc(SrhPessoaPublicaModel pessoaPublica, List<SrhVerbaModel> verbasPessoaPublica) {
		this.pessoaPublica = pessoaPublica;
		this.verbasPessoaPublica = verbasPessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public List<SrhVerbaModel> getVerbasPessoaPublica() {
		return verbasPessoaPublica;
	}

	/**
	 * Returns the same object as getPessoaPublica.
	 */
	public SrhPessoaPublicaModel toSrhPessoaPublica() {
		return pessoaPublica;
	}

	public SrhServidorModel toSrhServidor() {
		// Delegates to the person's getAsServidor. The result for people who are not servidores
		// depends on that model.
		return pessoaPublica.getAsServidor();
	}

	/**
	 * Cópia com uma lista de verbas própria: retirar verbas da cópia não altera esta matrícula.
	 */
	public MatriculaCalc getClone() {
		return new MatriculaCalc(pessoaPublica, new ArrayList<>(verbasPessoaPublica));
	}

	public boolean isServidor() {
		return pessoaPublica.isServidor();
	}

	public boolean isEfetivo() {
		return pessoaPublica.isEfetivo();
	}

	public boolean isAgentePolitico() {
		return pessoaPublica.isAgentePolitico();
	}

	public boolean isComissionado() {
		return pessoaPublica.isComissionado();
	}

	public boolean isConselheiro() {
		return pessoaPublica.isConselheiro();
	}

	public boolean isEmpregadoPublico() {
		return pessoaPublica.isEmpregadoPublico();
	}

	public boolean isAposentado() {
		return pessoaPublica.isAposentado();
	}

	public boolean isPensionista() {
		return pessoaPublica.isPensionista();
	}

	public boolean isBeneficiario() {
		return pessoaPublica.isBeneficiario();
	}

	public boolean isLicenciado() {
		return pessoaPublica.isLicenciado();
	}

	public boolean ehJovemAprendiz() {
		return pessoaPublica.ehJovemAprendiz();
	}

	/**
	 * Linear scan that returns the first verba whose number equals nrVerba. With duplicate numbers
	 * only the first is found. A null nrVerba or an unmatched number returns null.
	 */
	public SrhVerbaModel getVerbaPorCodigo(Integer nrVerba) {
		for (SrhVerbaModel verba : verbasPessoaPublica) {
			if (verba.getNrVerba().equals(nrVerba)) {
				return verba;
			}
		}
		return null;
	}

	/**
	 * Verbas da matrícula do tipo de cálculo informado, na ordem da lista.
	 */
	public List<SrhVerbaModel> getVerbasPorTipoCalculo(TpCalculoType tpCalculo) {
		List<SrhVerbaModel> verbas = new ArrayList<>();
		for (SrhVerbaModel verba : verbasPessoaPublica) {
			// A null tpCalculo matches no verba, so the result is an empty list rather than an
			// exception.
			if (tpCalculo != null && tpCalculo.equals(verba.getTpCalculo())) {
				verbas.add(verba);
			}
		}
		return verbas;
	}
}
