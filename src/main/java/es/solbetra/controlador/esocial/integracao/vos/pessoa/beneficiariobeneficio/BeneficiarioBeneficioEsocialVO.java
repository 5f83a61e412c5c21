/*
 * Snapshots a retiree or a pensioner into beneficiary and benefit fields, with one constructor per
 * source model. Both constructors first fill the person part through preencherBeneficiario, which
 * also resolves the residence country against the supplied table 6 list, then copy the benefit
 * number, type, status, dates and serious-illness period. The end date is never read from the
 * model; the caller passes it as dataTermino. Fields specific to one kind keep their defaults in
 * the other: possuiOutroVinculo is false for a pensioner, and cpfInstituidor and tpPensaoMorte are
 * null for a retiree.
 */
package es.solbetra.controlador.esocial.integracao.vos.pessoa.beneficiariobeneficio;

import es.solbetra.model.esocial.SrhEsocialTabela6Model;
import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;

import java.util.Date;
import java.util.List;

/**
 * S-2400 (cadastro do beneficiário) and S-2410 (início do benefício) of a retiree or pensioner of
 * the RPPS: who receives, the benefit (the eSocial matrícula is its number), its start and end, and,
 * for a residence abroad, the eSocial table 6 entry of the country.
 */
public class BeneficiarioBeneficioEsocialVO extends ObjetoBaseEnvioEsocial {
	private String cpfBenef;
	private String nmBenefic;
	private Integer idEsocialTabela6PaisResidencia;
	private String nrBeneficio;
	private String matriculaSrh;
	private String tpBeneficio;
	private String situacaoBeneficio;
	private Date dtIniBeneficio;
	private Date dtFimBeneficio;
	private Date dtIniMolestiaGrave;
	private Date dtFimMolestiaGrave;
	/**
	 * A primitive boolean, so it reads false unless the retiree constructor sets it.
	 */
	private boolean possuiOutroVinculo;
	private String cpfInstituidor;
	private String tpPensaoMorte;

	/**
	 * aposentado, its natural person and its SRH matrícula must be non-null; paisesTabela6 may be
	 * null, which just leaves the country id unset.
	 */
	public BeneficiarioBeneficioEsocialVO(SrhAposentadoModel aposentado, List<SrhEsocialTabela6Model> paisesTabela6, boolean possuiOutraMatriculaAtivaComVinculo, Date dataTermino) {
		preencherBeneficiario(aposentado.getPessoaFisica(), paisesTabela6);
		this.nrBeneficio = aposentado.getMatriculaEsocial();
		this.matriculaSrh = aposentado.getMatricula().toString();
		this.tpBeneficio = aposentado.getTipoBeneficio() != null ? aposentado.getTipoBeneficio().name() : null;
		this.situacaoBeneficio = aposentado.getSituacaoBeneficio() != null ? aposentado.getSituacaoBeneficio().name() : null;
		this.dtIniBeneficio = aposentado.getDtInicio();
		// Comes from the caller, so a benefit with no known end gets null here.
		this.dtFimBeneficio = dataTermino;
		this.dtIniMolestiaGrave = aposentado.getDataInicioMolestiaGrave();
		this.dtFimMolestiaGrave = aposentado.getDataFimMolestiaGrave();
		this.possuiOutroVinculo = possuiOutraMatriculaAtivaComVinculo;
	}

	/**
	 * Follows the same person and date steps as the retiree constructor, but reads the start from
	 * getDtInicioPensao and adds the instituting servant's CPF and the death-pension type by enum
	 * name.
	 */
	public BeneficiarioBeneficioEsocialVO(SrhPensionistaModel pensionista, List<SrhEsocialTabela6Model> paisesTabela6, Date dataTermino) {
		preencherBeneficiario(pensionista.getPessoaFisica(), paisesTabela6);
		this.nrBeneficio = pensionista.getMatriculaEsocial();
		this.matriculaSrh = pensionista.getMatricula().toString();
		this.tpBeneficio = pensionista.getTipoBeneficio() != null ? pensionista.getTipoBeneficio().name() : null;
		this.situacaoBeneficio = pensionista.getSituacaoBeneficio() != null ? pensionista.getSituacaoBeneficio().name() : null;
		this.dtIniBeneficio = pensionista.getDtInicioPensao();
		this.dtFimBeneficio = dataTermino;
		this.dtIniMolestiaGrave = pensionista.getDataInicioMolestiaGrave();
		this.dtFimMolestiaGrave = pensionista.getDataFimMolestiaGrave();
		this.cpfInstituidor = pensionista.getCpfServidor();
		this.tpPensaoMorte = pensionista.getEsocialTipoPensaoMorte() != null ? pensionista.getEsocialTipoPensaoMorte().name() : null;
	}
	
	/**
	 * Does a linear scan of the table 6 list and stops at the first row whose idPais equals the
	 * person's foreign-address country id. Example: if id 25 matches the third row,
	 * idEsocialTabela6PaisResidencia gets that row's table 6 id. No match, a null id, no foreign
	 * address or a null list leaves it null.
	 */
	private void preencherBeneficiario(SrhPessoaFisicaModel pessoaFisica, List<SrhEsocialTabela6Model> paisesTabela6) {
		this.cpfBenef = pessoaFisica.getCpf();
		this.nmBenefic = pessoaFisica.getNome();
		if (pessoaFisica.getEnderecoExterior() != null && pessoaFisica.getEnderecoExterior().getPais() != null && paisesTabela6 != null) {
			// Held as Object and compared with equals, so a match needs the same id type on both
			// sides; an Integer 25 does not equal a Long 25.
			Object idPais = pessoaFisica.getEnderecoExterior().getPais().getIdPais();
			for (SrhEsocialTabela6Model pais : paisesTabela6) {
				if (idPais != null && idPais.equals(pais.getIdPais())) {
					this.idEsocialTabela6PaisResidencia = pais.getIdEsocialTabela6();
					break;
				}
			}
		}
	}

	public String getCpfBenef() {
		return cpfBenef;
	}

	public String getNmBenefic() {
		return nmBenefic;
	}

	public Integer getIdEsocialTabela6PaisResidencia() {
		return idEsocialTabela6PaisResidencia;
	}

	public String getNrBeneficio() {
		return nrBeneficio;
	}

	public String getMatriculaSrh() {
		return matriculaSrh;
	}

	public String getTpBeneficio() {
		return tpBeneficio;
	}

	public String getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public Date getDtIniBeneficio() {
		return dtIniBeneficio;
	}

	public Date getDtFimBeneficio() {
		return dtFimBeneficio;
	}

	public Date getDtIniMolestiaGrave() {
		return dtIniMolestiaGrave;
	}

	public Date getDtFimMolestiaGrave() {
		return dtFimMolestiaGrave;
	}

	public boolean isPossuiOutroVinculo() {
		return possuiOutroVinculo;
	}

	public String getCpfInstituidor() {
		return cpfInstituidor;
	}

	public String getTpPensaoMorte() {
		return tpPensaoMorte;
	}
}
