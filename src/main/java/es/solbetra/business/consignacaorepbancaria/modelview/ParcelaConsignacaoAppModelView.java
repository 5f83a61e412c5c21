/*
 * Turns one consignment record into a single installment row: the competence month and year of the
 * file it came from, the installment number, its amount, and a descontado flag. The flag is not
 * read from the record, so it starts false and changes only through its setter.
 */
package es.solbetra.business.consignacaorepbancaria.modelview;

import es.solbetra.model.consignacao.SrhConsignacaoRepBancarioModel;

import java.math.BigDecimal;

public class ParcelaConsignacaoAppModelView {
	 
	 public ParcelaConsignacaoAppModelView() {
		 
	 }
	 
	 /**
	  * Reads month and year through arquivo and its competencia, so a null at either step throws
	  * NullPointerException; descontado keeps its FALSE initializer.
	  */
	 public ParcelaConsignacaoAppModelView(SrhConsignacaoRepBancarioModel consignacao) {
		 this.nrMesCompetencia = consignacao.getArquivo().getCompetencia().getNrMesCompetencia();
		 this.nrAnoCompetencia = consignacao.getArquivo().getCompetencia().getNrAnoCompetencia();
		 this.numParcela = consignacao.getNumParcela();
		 this.valor = consignacao.getValor();
	 }

     private Integer nrMesCompetencia;
     private Integer nrAnoCompetencia;
     private Integer numParcela;
     private BigDecimal valor;
     private Boolean descontado = Boolean.FALSE;

     public Integer getNrMesCompetencia() {
          return nrMesCompetencia;
     }
     public void setNrMesCompetencia(Integer nrMesCompetencia) {
          this.nrMesCompetencia = nrMesCompetencia;
     }
     public Integer getNrAnoCompetencia() {
          return nrAnoCompetencia;
     }
     public void setNrAnoCompetencia(Integer nrAnoCompetencia) {
          this.nrAnoCompetencia = nrAnoCompetencia;
     }
     public Integer getNumParcela() {
          return numParcela;
     }
     public void setNumParcela(Integer numParcela) {
          this.numParcela = numParcela;
     }
     public BigDecimal getValor() {
          return valor;
     }
     public void setValor(BigDecimal valor) {
          this.valor = valor;
     }
	/**
	 * Returns FALSE unless setDescontado was called, and can return null if null was set.
	 */
	public Boolean getDescontado() {
		return descontado;
	}
	public void setDescontado(Boolean descontado) {
		this.descontado = descontado;
	}

}
