/*
 * Holds one alimony pension item for the pension and IRRF rounds: its sequence, verba number,
 * value, percentage, beneficiary and the beneficiary's formula for a calculation type. The
 * constructor captures the value and formula once, the registration is set afterwards, and
 * toString renders the item as a line of the calculation summary.
 */
package es.solbetra.business.calculo.function.pensaoalimenticia.loop;

import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;

public class LoopItemCalculoPensaoAlimenticiaModelView {
	
	/**
	 * Null until setMatricula is called; toString then prints it as "null".
	 */
	private Integer matricula;
	/**
	 * Position used to find this pension in the rounds, which probe sequences 1 to 10.
	 */
	private Integer sequencia;
	private Integer nrVerba;
	private BigDecimal valorItemCalculo;
	private BigDecimal percentual;
	private SrhBeneficiarioPensaoAlimenticiaModel beneficiarioPensao;
	private String formula;
	
	/**
	 * The sequence arrives as text and Integer.valueOf throws NumberFormatException when it is not
	 * numeric; the beneficiary must not be null because its formula is read here.
	 */
	public LoopItemCalculoPensaoAlimenticiaModelView (String sequencia, SrhItemCalculoModel itemCalculo, SrhBeneficiarioPensaoAlimenticiaModel beneficiarioPensao, BigDecimal percentual, TpCalculoType tpCalculo) {
		this.sequencia = Integer.valueOf(sequencia);
		this.nrVerba = itemCalculo.getVerba().getNrVerba();
		this.valorItemCalculo = itemCalculo.getValor();
		this.beneficiarioPensao = beneficiarioPensao;
		this.percentual = percentual;
		// The formula is fixed for the calculation type given at construction.
		this.formula = beneficiarioPensao.getFormula(tpCalculo);
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public Integer getSequencia() {
		return sequencia;
	}

	public void setSequencia(Integer sequencia) {
		this.sequencia = sequencia;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public void setNrVerba(Integer nrVerba) {
		this.nrVerba = nrVerba;
	}

	public BigDecimal getValorItemCalculo() {
		return valorItemCalculo;
	}

	public void setValorItemCalculo(BigDecimal valorItemCalculo) {
		this.valorItemCalculo = valorItemCalculo;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public SrhBeneficiarioPensaoAlimenticiaModel getBeneficiarioPensao() {
		return beneficiarioPensao;
	}

	public void setBeneficiarioPensao(SrhBeneficiarioPensaoAlimenticiaModel beneficiarioPensao) {
		this.beneficiarioPensao = beneficiarioPensao;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
	
	/**
	 * Empty when no beneficiary is set, otherwise the person's code and name joined by a dash.
	 */
	public String getDescricaoBeneficiario() {
		if (beneficiarioPensao == null) {
			return "";
		}
		return beneficiarioPensao.getPessoa().getCodPessoa()+" - "+beneficiarioPensao.getPessoa().getNome();
	}

	@Override
	public String toString() {
		StringBuilder conteudo = new StringBuilder();
		conteudo.append(this.matricula);
		conteudo.append(" ["+this.nrVerba+"]");
		conteudo.append(" Beneficiário: "+getDescricaoBeneficiario()+" | ");
		conteudo.append(getFormula());
		return conteudo.toString();
	}

}
