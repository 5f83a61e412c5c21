/*
 * Form for one pension beneficiary's formula. The model constructor copies the id, calculation
 * type and formula text from a SrhFormBenefPensaoAlimentModel and flattens the beneficiary into
 * its id and name. The controller then adds the available funcoes and the messages through
 * setters.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhFormBenefPensaoAlimentModel;
import es.solbetra.types.TpCalculoType;

import java.util.Collection;

public class BeneficiarioPensaoAlimenticiaFormulaFormulario {
	private EsMensagens esMensagens = new EsMensagens();
	private Integer idFormBenefPensaoAliment;
	private Integer idBeneficiarioPensaoAlimenticia;
	/**
	 * Holds a raw Collection supplied by setFuncoes; both constructors leave it null.
	 */
	private Collection funcoes;
	private TpCalculoType tpCalculo;
	private String formula;
	private String nomeBeneficiario;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getIdFormBenefPensaoAliment() {
		return idFormBenefPensaoAliment;
	}

	public Integer getIdBeneficiarioPensaoAlimenticia() {
		return idBeneficiarioPensaoAlimenticia;
	}

	public void setFuncoes(Collection funcoes) {
		this.funcoes = funcoes;
	}

	public Collection getFuncoes() {
		return funcoes;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public String getFormula() {
		return formula;
	}

	public BeneficiarioPensaoAlimenticiaFormulaFormulario() {
	}

	/**
	 * The model must not be null, because every read goes through it and a null model throws
	 * NullPointerException.
	 */
	public BeneficiarioPensaoAlimenticiaFormulaFormulario(SrhFormBenefPensaoAlimentModel model) {
		this.idFormBenefPensaoAliment = model.getIdFormBenefPensaoAliment();
		this.tpCalculo = model.getTpCalculo();
		this.formula = model.getFormula();
		// The beneficiary and its person are each null-checked. With a beneficiary but no person,
		// idBeneficiarioPensaoAlimenticia is set and nomeBeneficiario stays null; with no
		// beneficiary, both stay null.
		if (model.getBeneficiario() != null) {
			this.idBeneficiarioPensaoAlimenticia = model.getBeneficiario().getIdBenefPensaoAlimenticia();
			if (model.getBeneficiario().getPessoa() != null) {
				this.nomeBeneficiario = model.getBeneficiario().getPessoa().getNome();
			}
		}
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public void setIdBeneficiarioPensaoAlimenticia(Integer idBeneficiarioPensaoAlimenticia) {
		this.idBeneficiarioPensaoAlimenticia = idBeneficiarioPensaoAlimenticia;
	}

	public void setNomeBeneficiario(String nomeBeneficiario) {
		this.nomeBeneficiario = nomeBeneficiario;
	}
}
