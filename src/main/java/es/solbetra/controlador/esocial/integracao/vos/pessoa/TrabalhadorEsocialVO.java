/*
 * Snapshots one SrhPessoaPublicaModel into the worker fields used by the registration events, and
 * stores its id and a readable label in the base send object through setIdSrh and setDescricao.
 * The constructor needs the registration, its natural person and its SRH matrícula to be non-null;
 * category and pension regime are optional and leave codCateg or tpRegPrev null when absent.
 */
package es.solbetra.controlador.esocial.integracao.vos.pessoa;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.Date;

/**
 * S-2200 (trabalhador com vínculo) or S-2300 (trabalhador sem vínculo, início) of one matrícula:
 * the worker, the contract as sent to eSocial and its start.
 */
public class TrabalhadorEsocialVO extends ObjetoBaseEnvioEsocial {
	private String cpfTrab;
	private String nmTrab;
	private Date dtNascto;
	private String nisTrab;
	/**
	 * The eSocial matrícula from getMatriculaEsocial, which is separate from the SRH number kept
	 * in matriculaSrh.
	 */
	private String matricula;
	private String matriculaSrh;
	private String codCateg;
	private String tpRegPrev;
	private Date dtInicio;

	public TrabalhadorEsocialVO(SrhPessoaPublicaModel pessoaPublica) {
		setIdSrh(pessoaPublica.getIdPessoaPublica());
		// The label is the SRH matrícula, a dash and the person's name, for example "1234 - "
		// followed by the name.
		setDescricao(pessoaPublica.getMatricula() + " - " + pessoaPublica.getPessoaFisica().getNome());
		this.cpfTrab = pessoaPublica.getPessoaFisica().getCpf();
		this.nmTrab = pessoaPublica.getPessoaFisica().getNome();
		this.dtNascto = pessoaPublica.getPessoaFisica().getDataNascimento();
		this.nisTrab = pessoaPublica.getPessoaFisica().getNrPisPasep();
		this.matricula = pessoaPublica.getMatriculaEsocial();
		this.matriculaSrh = pessoaPublica.getMatricula().toString();
		if (pessoaPublica.getCategoriaTrabalhadorTabela1() != null) {
			this.codCateg = pessoaPublica.getCategoriaTrabalhadorTabela1().getCodigo();
		}
		if (pessoaPublica.getTpPrevidencia() != null) {
			// Holds the enum constant name, so renaming a constant changes the stored text.
			this.tpRegPrev = pessoaPublica.getTpPrevidencia().name();
		}
		this.dtInicio = pessoaPublica.getDataInicio();
	}

	public String getCpfTrab() {
		return cpfTrab;
	}

	public String getNmTrab() {
		return nmTrab;
	}

	public Date getDtNascto() {
		return dtNascto;
	}

	public String getNisTrab() {
		return nisTrab;
	}

	public String getMatricula() {
		return matricula;
	}

	public String getMatriculaSrh() {
		return matriculaSrh;
	}

	public String getCodCateg() {
		return codCateg;
	}

	public String getTpRegPrev() {
		return tpRegPrev;
	}

	public Date getDtInicio() {
		return dtInicio;
	}
}
