/*
 * Flattens one bank-representative consignment record into a summary of the representative's
 * company name, the verba name, the contract number and value, and the current and total
 * installment numbers. The copying constructor reads these once, and the setters can fill or
 * overwrite each field on its own.
 */
package es.solbetra.business.consignacaorepbancaria.modelview;

import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;

import java.math.BigDecimal;

public class ConsignacaoResumoAppModelView {
	 
	 /**
	  * Leaves every field null until the setters fill them.
	  */
	 public ConsignacaoResumoAppModelView() {
		 
	 }
	 
	 /**
	  * Reaches the name through the record's arquivo, its repreBancario and then its
	  * pessoaJuridica, so a null at any step of that chain, or a null verba, throws
	  * NullPointerException; the other four values are taken as they are and may be null.
	  */
	 public ConsignacaoResumoAppModelView(SrhConsignacaoRepBancarioModel consignacao) {
		 this.nmRepresentante = consignacao.getArquivo().getRepreBancario().getPessoaJuridica().getNome();
		 this.nmVerba = consignacao.getVerba().getNmVerba();
		 this.nrContrato = consignacao.getNrContrato();
		 this.vlContrato = consignacao.getVlContrato();
		 this.numParcela = consignacao.getNumParcela();
		 this.totalParcelas = consignacao.getTotalParcelas();
	 }
	 
	 private String nmRepresentante;
     private String nmVerba;
     private String nrContrato;
     private BigDecimal vlContrato;
     private Integer numParcela;
     private Integer totalParcelas;

     public String getNmRepresentante() {
          return nmRepresentante;
     }
     public void setNmRepresentante(String nmRepresentante) {
          this.nmRepresentante = nmRepresentante;
     }
     
     public String getNmVerba() {
          return nmVerba;
     }
     public void setNmVerba(String nmVerba) {
          this.nmVerba = nmVerba;
     }

     public String getNrContrato() {
          return nrContrato;
     }
     public void setNrContrato(String nrContrato) {
          this.nrContrato = nrContrato;
     }
     public BigDecimal getVlContrato() {
          return vlContrato;
     }
     public void setVlContrato(BigDecimal vlContrato) {
          this.vlContrato = vlContrato;
     }
     public Integer getNumParcela() {
          return numParcela;
     }
     public void setNumParcela(Integer numParcela) {
          this.numParcela = numParcela;
     }
     public Integer getTotalParcelas() {
          return totalParcelas;
     }
     public void setTotalParcelas(Integer totalParcelas) {
          this.totalParcelas = totalParcelas;
     }

}
