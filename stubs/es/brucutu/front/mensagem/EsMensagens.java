package es.brucutu.front.mensagem;

import es.brucutu.front.mensagem.Mensagem.TpMensagem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's framework: the error, warning and success messages a screen shows.
 */
public class EsMensagens implements Serializable {
	private static final long serialVersionUID = 1L;

	private final List<Mensagem> mensagens = new ArrayList<>();

	private EsMensagens adicionar(TpMensagem tipo, String texto) {
		mensagens.add(new Mensagem(tipo, texto));
		return this;
	}

	public void adicionar(EsMensagens outras) {
		if (outras != null && outras != this) {
			mensagens.addAll(outras.mensagens);
		}
	}

	public EsMensagens adicionarNovoErro(Object erro) {
		if (erro instanceof Throwable) {
			Throwable causa = (Throwable) erro;
			return adicionar(TpMensagem.ERRO, causa.getMessage() != null ? causa.getMessage() : causa.getClass().getSimpleName());
		}
		return adicionar(TpMensagem.ERRO, String.valueOf(erro));
	}

	public void adicionarNovoErro(String mensagem, Exception causa) {
		adicionar(TpMensagem.ERRO, causa != null && causa.getMessage() != null ? mensagem + " " + causa.getMessage() : mensagem);
	}

	public EsMensagens adicionarNovoErroNaoNulo(String campo) {
		return adicionar(TpMensagem.ERRO, "O campo " + campo + " deve ser informado.");
	}

	public void adicionarNovoErroNaoVazio(String campo) {
		adicionar(TpMensagem.ERRO, "O campo " + campo + " deve ser preenchido.");
	}

	public void adicionarNovoErroValorInvalido(String campo) {
		adicionar(TpMensagem.ERRO, "O valor do campo " + campo + " é inválido.");
	}

	public void adicionarNovoAviso(String mensagem) {
		adicionar(TpMensagem.AVISO, mensagem);
	}

	public void adicionarNovoAvisoPopup(String mensagem) {
		adicionar(TpMensagem.AVISO_POPUP, mensagem);
	}

	public EsMensagens adicionarNovoSucessoInsercao() {
		return adicionar(TpMensagem.SUCESSO, "Registro incluído com sucesso.");
	}

	public EsMensagens adicionarNovoSucessoAtualizacao() {
		return adicionar(TpMensagem.SUCESSO, "Registro alterado com sucesso.");
	}

	public EsMensagens adicionarNovoSucessoExclusao() {
		return adicionar(TpMensagem.SUCESSO, "Registro excluído com sucesso.");
	}

	private boolean contem(TpMensagem... tipos) {
		for (Mensagem mensagem : mensagens) {
			for (TpMensagem tipo : tipos) {
				if (mensagem.getTipo() == tipo) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean contemErro() {
		return contem(TpMensagem.ERRO);
	}

	public boolean contemAvisoOuErro() {
		return contem(TpMensagem.ERRO, TpMensagem.AVISO, TpMensagem.AVISO_POPUP);
	}

	public boolean contemSucesso() {
		return contem(TpMensagem.SUCESSO);
	}

	public boolean estaVazio() {
		return mensagens.isEmpty();
	}

	public List<Mensagem> getMensagens() {
		return mensagens;
	}

	public List<Mensagem> listarMensagens() {
		return new ArrayList<>(mensagens);
	}

	@Override
	public String toString() {
		return mensagens.toString();
	}
}
