/*
 * Holds one participant row of the MAG financial export, with every field a String already
 * formatted for the layout or null when absent. The constructor fills almost everything from a
 * single SrhCalculoModel and the export form. From the calculation it takes competence year and
 * month, matrícula, CPF, the participant type from the first RPC MAG request, contribution
 * percentages and amounts from items 22034, 23011, 22035 and 22036, and bank data from the current
 * payment method. The patrocinadora and órgão codes come from the form. The RPPS remuneration
 * total is the one value set afterwards, through its setter, by the exporter.
 */
package es.solbetra.controlador.exportacao.rpc.mag.dadosfinanceiros.dto;

import es.brucutu.utils.TrataNumero;
import es.solbetra.controlador.exportacao.rpc.ExportacaoRpcFormulario;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.util.BigDecimalUtil;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;
import es.solbetra.types.TpPessoaParticipanteRpcMag;

import java.util.List;

public class InformacoesDadosFinanceiroExportacao {
	private String ano;
	
	private String mes;

	private String patrocinador;
	
	private String orgao;
	
	private String matricula;
	
	private String cpf;
	
	private String tipoParticipante;
	
	/**
	 * Not set by the constructor; it stays null until setValorRemuneracaoContribuicaoMesRPPS is
	 * called.
	 */
	private String valorRemuneracaoContribuicaoMesRPPS;
	
	/**
	 * Filled only for PATROCINADO or FACULTATIVO participants whose matching base item exists in
	 * the calculation.
	 */
	private String valorSalarioParticipacao;
	
	private String percentualContribuicaoMagFundoPensaoUmFacultativo;
	
	private String percentualContribuicaoMagFundoPensaoUmPatrocinado;
	
	private String percentualContribuicaoMagFundoPensaoPatrocinador;
	
	private String valorContribuicaoMagFundoPensaoUmfacultativo;
	
	private String valorContribuicaoMagFundoPensaoUmPatrocinado;
	
	private String valorContribuicaoMagFundoPensaoPatrocinador;
	
	private String valorContribuicaoMagFundoPensaoDois;
	
	private String banco;
	
	private String agenciaBanco;
	
	private String contaBanco;
	
	/**
	 * None of the four motivo fields has a setter, and the constructor sets them all to null, so
	 * the layout always receives null for them.
	 */
	private String motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmFacultativo;
	
	private String motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmPatrocinado;
	
	private String motivoNaoRecolhimentoContribuicaoMagFundoPensaoPatrocinador;
	
	private String motivoNaoRecolhimentoContribuicaoMagFundoPensaoDois;

	
	/**
	 * Each item lookup may return null; every field derived from an item is left null when its
	 * item is missing.
	 */
	public InformacoesDadosFinanceiroExportacao(SrhCalculoModel calculo, ExportacaoRpcFormulario formulario) {
		SrhItemCalculoModel itemCalculo22034 = calculo.getItemPorVerba(22034);
		SrhItemCalculoModel itemCalculo23011 = calculo.getItemPorVerba(23011);
		SrhItemCalculoModel itemCalculo22035 = calculo.getItemPorVerba(22035);
		SrhItemCalculoModel itemCalculo22036 = calculo.getItemPorVerba(22036);
		
		// Item 24002 serves as the salary base for FACULTATIVO participants and 24010 for
		// PATROCINADO ones.
		SrhItemCalculoModel itemCalculoBaseSeguradoPrevidenciaRPPS = calculo.getItemPorVerba(24002);
		SrhItemCalculoModel itemCalculoBaseSeguradoPrevidenciaMAG = calculo.getItemPorVerba(24010);
		
		SrhPessoaPublicaModel pessoaPublica = calculo.getPessoaPublica();

		List<SrhSolicitacaoRPCMagModel> solicitacoesRPCMag = pessoaPublica.getListSolicitacaoRPCMagOrdenadasComoLista();
		// Only the first request of the ordered list is used; with no request, tipoParticipante
		// and valorSalarioParticipacao remain null.
		SrhSolicitacaoRPCMagModel solicitacaoRPCMag = solicitacoesRPCMag.isEmpty() ? null: solicitacoesRPCMag.iterator().next();
		
		this.ano = calculo.getCompetencia().getNrAnoCompetencia().toString();
		this.mes=calculo.getCompetencia().getNrMesCompetencia().toString();
		this.patrocinador = formulario.getMag().getCodPatrocinadora().toString();
		this.orgao = formulario.getMag().getCodOrgao().toString();
		this.matricula = pessoaPublica.getMatricula().toString();
		
		String cpfPessoaFisica = pessoaPublica.getPessoaFisica().getCpf();
		// A null CPF stays null instead of being passed to TrataNumero.soNumero.
		this.cpf = ((cpfPessoaFisica != null)?TrataNumero.soNumero(cpfPessoaFisica):null);
		
		this.tipoParticipante = null;
		this.valorSalarioParticipacao = null;
		
		if(solicitacaoRPCMag != null) {
			TpPessoaParticipanteRpcMag tipoPessoaParticipante = solicitacaoRPCMag.getTipoPessoaParticipanteRpcMag();
			if(tipoPessoaParticipante != null) {
				this.tipoParticipante = tipoPessoaParticipante.getSigla();
				// For example, a PATROCINADO participant whose calculation has 24002 but lacks
				// 24010 gets no salary value, because the branch checks only 24010 for that type;
				// any type other than these two also leaves it null.
				if(tipoPessoaParticipante.equals(TpPessoaParticipanteRpcMag.PATROCINADO) && itemCalculoBaseSeguradoPrevidenciaMAG != null) {
					// As in the FACULTATIVO branch, this value is forced to two decimals before
					// the digits are kept, so it always carries two implied decimal places.
					this.valorSalarioParticipacao = TrataNumero.soNumero(BigDecimalUtil.setScale2(itemCalculoBaseSeguradoPrevidenciaMAG.getValor()).toString());
				} else if(tipoPessoaParticipante.equals(TpPessoaParticipanteRpcMag.FACULTATIVO) && itemCalculoBaseSeguradoPrevidenciaRPPS != null) {
					this.valorSalarioParticipacao = TrataNumero.soNumero(BigDecimalUtil.setScale2(itemCalculoBaseSeguradoPrevidenciaRPPS.getValor()).toString());
				}
			}
		}
		
		this.percentualContribuicaoMagFundoPensaoUmPatrocinado = null;
		this.percentualContribuicaoMagFundoPensaoPatrocinador = null;
		this.percentualContribuicaoMagFundoPensaoUmFacultativo = null;
		this.valorContribuicaoMagFundoPensaoUmPatrocinado = null;
		this.valorContribuicaoMagFundoPensaoPatrocinador = null;
		this.valorContribuicaoMagFundoPensaoUmfacultativo = null;
		this.valorContribuicaoMagFundoPensaoDois = null;
		
		// The percentage comes from the item's resolved reference text, while the amount comes
		// from its value scaled to two decimals, each reduced with TrataNumero.soNumero.
		if(itemCalculo22034 != null) {
			this.percentualContribuicaoMagFundoPensaoUmPatrocinado = TrataNumero.soNumero(itemCalculo22034.getReferenciaResolvida());
			this.valorContribuicaoMagFundoPensaoUmPatrocinado = TrataNumero.soNumero(BigDecimalUtil.setScale2(itemCalculo22034.getValor()).toString()); 
		}
		
		if(itemCalculo23011 != null) {
			this.percentualContribuicaoMagFundoPensaoPatrocinador = TrataNumero.soNumero(itemCalculo23011.getReferenciaResolvida());
			this.valorContribuicaoMagFundoPensaoPatrocinador = TrataNumero.soNumero(BigDecimalUtil.setScale2(itemCalculo23011.getValor()).toString());
		}
		
		if(itemCalculo22035 != null) {
			this.percentualContribuicaoMagFundoPensaoUmFacultativo = TrataNumero.soNumero(itemCalculo22035.getReferenciaResolvida());
			this.valorContribuicaoMagFundoPensaoUmfacultativo = TrataNumero.soNumero(BigDecimalUtil.setScale2(itemCalculo22035.getValor()).toString());
		}
		
		// Item 22036 fills only an amount, because the class has no percentage field for it.
		if(itemCalculo22036 != null) {
			this.valorContribuicaoMagFundoPensaoDois = TrataNumero.soNumero(BigDecimalUtil.setScale2(itemCalculo22036.getValor()).toString());
		}
		
		//Conta bancária
		SrhFormaPagPessoaPublicaModel formaPag = pessoaPublica.getFormaPagamentoPessoaPublicaAtual();
		this.banco = null;
		this.agenciaBanco = null;
		this.contaBanco = null;
		
		// Bank data is taken only when the current payment method is one of the four account
		// types; any other type, or no payment method, leaves banco, agência and conta null.
		if(formaPag != null && (formaPag.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CONTA_CORRENTE)
				|| formaPag.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CONTA_POUPANCA)
				|| formaPag.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CONTA_ELETRONICA)
				|| formaPag.getTpFormaPagamento().equals(TpFormaPagamentoPessoaPublicaType.CONTA_SALARIO))) {
			// Bank and agency codes both come from the agency key, so they are set together or not
			// at all, while the account number can be filled even without an agency.
			if(formaPag.isPossuiAgencia()) {
				this.banco = formaPag.getAgencia().getPk().getCodBanco().toString();
				this.agenciaBanco = formaPag.getAgencia().getPk().getCodAgencia().toString();
			}
			this.contaBanco= (formaPag.getNrContaBancaria() != null)? formaPag.getNrContaBancaria():null;
		}
		
		this.motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmFacultativo = null;
		this.motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmPatrocinado = null;
		this.motivoNaoRecolhimentoContribuicaoMagFundoPensaoPatrocinador = null;
		this.motivoNaoRecolhimentoContribuicaoMagFundoPensaoDois = null;
	}

	public String getAno() {
		return ano;
	}

	public String getMes() {
		return mes;
	}

	public String getPatrocinador() {
		return patrocinador;
	}

	public String getOrgao() {
		return orgao;
	}

	public String getMatricula() {
		return matricula;
	}

	public String getCpf() {
		return cpf;
	}

	public String getTipoParticipante() {
		return tipoParticipante;
	}

	public String getValorRemuneracaoContribuicaoMesRPPS() {
		return valorRemuneracaoContribuicaoMesRPPS;
	}

	public String getValorSalarioParticipacao() {
		return valorSalarioParticipacao;
	}

	public String getPercentualContribuicaoMagFundoPensaoUmFacultativo() {
		return percentualContribuicaoMagFundoPensaoUmFacultativo;
	}
	
	public String getPercentualContribuicaoMagFundoPensaoUmPatrocinado() {
		return percentualContribuicaoMagFundoPensaoUmPatrocinado;
	}

	public String getPercentualContribuicaoMagFundoPensaoPatrocinador() {
		return percentualContribuicaoMagFundoPensaoPatrocinador;
	}

	public String getValorContribuicaoMagFundoPensaoUmfacultativo() {
		return valorContribuicaoMagFundoPensaoUmfacultativo;
	}
	
	public String getValorContribuicaoMagFundoPensaoUmPatrocinado() {
		return valorContribuicaoMagFundoPensaoUmPatrocinado;
	}

	public String getValorContribuicaoMagFundoPensaoPatrocinador() {
		return valorContribuicaoMagFundoPensaoPatrocinador;
	}

	public String getValorContribuicaoMagFundoPensaoDois() {
		return valorContribuicaoMagFundoPensaoDois;
	}

	public String getBanco() {
		return banco;
	}

	public String getAgenciaBanco() {
		return agenciaBanco;
	}

	public String getContaBanco() {
		return contaBanco;
	}
	
	public String getMotivoNaoRecolhimentoContribuicaoMagFundoPensaoUmFacultativo() {
		return motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmFacultativo;
	}

	public String getMotivoNaoRecolhimentoContribuicaoMagFundoPensaoUmPatrocinado() {
		return motivoNaoRecolhimentoContribuicaoMagFundoPensaoUmPatrocinado;
	}

	public String getMotivoNaoRecolhimentoContribuicaoMagFundoPensaoPatrocinador() {
		return motivoNaoRecolhimentoContribuicaoMagFundoPensaoPatrocinador;
	}

	public String getMotivoNaoRecolhimentoContribuicaoMagFundoPensaoDois() {
		return motivoNaoRecolhimentoContribuicaoMagFundoPensaoDois;
	}

	/**
	 * Called by the exporter after construction with the agrupador-206 advantage sum, already
	 * formatted like the other amounts.
	 */
	public void setValorRemuneracaoContribuicaoMesRPPS(String valorRemuneracaoContribuicaoMesRPPS) {
		this.valorRemuneracaoContribuicaoMesRPPS = valorRemuneracaoContribuicaoMesRPPS;
	}

}
