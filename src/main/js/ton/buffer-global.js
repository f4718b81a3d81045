// @ton/core and @ton/crypto use Node's Buffer; the page gets it before they load (index.js imports this first).
import { Buffer } from 'buffer';

globalThis.Buffer = globalThis.Buffer || Buffer;
